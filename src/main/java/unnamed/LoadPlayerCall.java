/*
 * Players request for one player ID; a passes the ID to gamesClient.a with the trailing flag fixed
 * at false, where LoadPlayerWithFlagCall lets the caller choose it.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.GamesClientImpl;
import com.google.android.gms.games.internal.api.PlayersImpl;

public class LoadPlayerCall extends PlayersCall {

	final PlayersImpl players;
	final String playerId;

	public LoadPlayerCall(PlayersImpl players, GoogleApiClient client,
			String playerId) {
		super(client);

		this.players = players;
		this.playerId = playerId;
	}

	@Override
	protected void a(GamesClientImpl gamesClient) {
		gamesClient.a(this, playerId, false);
	}

}
