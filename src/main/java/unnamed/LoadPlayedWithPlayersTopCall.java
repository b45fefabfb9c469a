/*
 * Variant of the "played_with" players request that takes only a page size from its caller.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.GamesClientImpl;
import com.google.android.gms.games.internal.api.PlayersImpl;

public class LoadPlayedWithPlayersTopCall extends PlayersCall {

	final PlayersImpl players;
	final int pageSize;

	public LoadPlayedWithPlayersTopCall(PlayersImpl players,
			GoogleApiClient client, int pageSize) {
		super(client);
		this.players = players;
		this.pageSize = pageSize;
	}

	@Override
	protected void a(GamesClientImpl gamesClient) {
		// The last flag, which LoadPlayedWithPlayersCall fills from forceReload, is always false
		// here.
		gamesClient.a(this, "played_with", pageSize, true, false);
	}

}
