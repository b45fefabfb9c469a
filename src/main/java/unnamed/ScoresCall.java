/*
 * Abstract base for the scores requests: the overridden c forwards any status to buildResult,
 * which pairs it with this call in a ScoresResultImpl.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games.BaseGamesApiMethodImpl;
import com.google.android.gms.games.leaderboard.Leaderboards.LoadScoresResult;

public abstract class ScoresCall extends BaseGamesApiMethodImpl {

	ScoresCall(GoogleApiClient client) {
		super(client);
	}

	public LoadScoresResult buildResult(Status status) {
		return new ScoresResultImpl(this, status);
	}

	@Override
	public Result c(Status status) {
		return buildResult(status);
	}
	
}
