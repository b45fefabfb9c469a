/*
 * Abstract base for calls that yield a LoadPlayerScoreResult: the overridden c forwards any status
 * to buildResult, which pairs it with this call in a PlayerScoreResultImpl.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games.BaseGamesApiMethodImpl;
import com.google.android.gms.games.leaderboard.Leaderboards.LoadPlayerScoreResult;

public abstract class PlayerScoreCall extends BaseGamesApiMethodImpl {

	PlayerScoreCall(GoogleApiClient client) {
		super(client);
	}

	public LoadPlayerScoreResult buildResult(Status status) {
		return new PlayerScoreResultImpl(this, status);
	}

	@Override
	public Result c(Status status) {
		return buildResult(status);
	}
}
