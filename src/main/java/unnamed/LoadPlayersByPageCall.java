/*
 * Paged players request whose caller sets both page size and reload flag.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.GamesClientImpl;
import com.google.android.gms.games.internal.api.PlayersImpl;

public class LoadPlayersByPageCall extends PlayersCall {

	final PlayersImpl players;
	final int pageSize;
	final boolean forceReload;

	public LoadPlayersByPageCall(PlayersImpl players, GoogleApiClient client,
			int pageSize, boolean forceReload) {
		super(client);

		this.players = players;
		this.pageSize = pageSize;
		this.forceReload = forceReload;
	}

	@Override
	protected void a(GamesClientImpl gamesClient) {
		// The middle flag is fixed at false; LoadPlayersCall uses this same overload with true
		// there and false in place of forceReload.
		gamesClient.a(this, pageSize, false, forceReload);
	}

}
