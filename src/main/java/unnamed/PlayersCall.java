/*
 * Abstract base for every players request here: the overridden c forwards any status to
 * buildResult, which pairs it with this call in a PlayersResultImpl.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games.BaseGamesApiMethodImpl;
import com.google.android.gms.games.Players.LoadPlayersResult;

public abstract class PlayersCall extends BaseGamesApiMethodImpl {

	PlayersCall(GoogleApiClient client) {
		super(client);
	}

	public LoadPlayersResult buildResult(Status status) {
		return new PlayersResultImpl(this, status);
	}

	@Override
	public Result c(Status status) {
		return buildResult(status);
	}
}
