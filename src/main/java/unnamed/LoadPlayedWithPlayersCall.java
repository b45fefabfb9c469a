/*
 * Players request for the "played_with" set, taking a page size and a reload flag from the caller;
 * PlayersCall wraps any status in a PlayersResultImpl.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.GamesClientImpl;
import com.google.android.gms.games.internal.api.PlayersImpl;

public class LoadPlayedWithPlayersCall extends PlayersCall {

	final PlayersImpl players;
	final int pageSize;
	final boolean forceReload;

	public LoadPlayedWithPlayersCall(PlayersImpl players,
			GoogleApiClient client, int pageSize, boolean forceReload) {
		super(client);

		this.players = players;
		this.pageSize = pageSize;
		this.forceReload = forceReload;
	}

	@Override
	protected void a(GamesClientImpl gamesClient) {
		// The third argument is fixed at false here, while LoadPlayedWithPlayersTopCall passes
		// true in that place.
		gamesClient.a(this, "played_with", pageSize, false, forceReload);
	}

}
