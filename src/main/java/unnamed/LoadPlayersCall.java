/*
 * Paged players request taking only a page size; a calls gamesClient.a with the two trailing flags
 * fixed at true and false, where LoadPlayersByPageCall sends false and forceReload.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.GamesClientImpl;
import com.google.android.gms.games.internal.api.PlayersImpl;

public class LoadPlayersCall extends PlayersCall {

	final PlayersImpl players;
	final int pageSize;

	public LoadPlayersCall(PlayersImpl players, GoogleApiClient client,
			int pageSize) {
		super(client);
		this.players = players;
		this.pageSize = pageSize;
	}

	@Override
	protected void a(GamesClientImpl gamesClient) {
		gamesClient.a(this, pageSize, true, false);
	}

}
