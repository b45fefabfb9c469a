/*
 * Players request with no ID or page size: a passes only this call and the caller's forceReload
 * flag to gamesClient.a, and PlayersCall wraps any status in a PlayersResultImpl.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.GamesClientImpl;
import com.google.android.gms.games.internal.api.PlayersImpl;

public class LoadPlayersByFlagCall extends PlayersCall {

	final PlayersImpl players;
	final boolean forceReload;

	public LoadPlayersByFlagCall(PlayersImpl players, GoogleApiClient client,
			boolean forceReload) {
		super(client);

		this.players = players;
		this.forceReload = forceReload;
	}

	@Override
	protected void a(GamesClientImpl gamesClient) {
		gamesClient.a(this, forceReload);
	}

}
