/*
 * Players request for one player ID where the caller decides forceReload; a hands this call, the
 * ID and the flag to gamesClient.a, the same overload LoadPlayerCall uses with the flag fixed at
 * false.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.GamesClientImpl;
import com.google.android.gms.games.internal.api.PlayersImpl;

public class LoadPlayerWithFlagCall extends PlayersCall {

	final PlayersImpl players;
	final String playerId;
	final boolean forceReload;

	public LoadPlayerWithFlagCall(PlayersImpl players, GoogleApiClient client,
			String playerId, boolean forceReload) {
		super(client);

		this.players = players;
		this.playerId = playerId;
		this.forceReload = forceReload;
	}

	@Override
	protected void a(GamesClientImpl gamesClient) {
		gamesClient.a(this, playerId, forceReload);
	}

}
