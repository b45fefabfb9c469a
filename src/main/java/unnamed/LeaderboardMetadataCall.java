package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games.BaseGamesApiMethodImpl;
import com.google.android.gms.games.leaderboard.Leaderboards.LeaderboardMetadataResult;

/**
 * Abstract base for games API calls that yield leaderboard metadata. The overridden c forwards any
 * status to buildResult, which wraps this call and that status in a LeaderboardMetadataResultImpl.
 */
public abstract class LeaderboardMetadataCall extends BaseGamesApiMethodImpl {

	LeaderboardMetadataCall(GoogleApiClient client) {
		super(client);
	}

	public LeaderboardMetadataResult buildResult(Status status) {
		return new LeaderboardMetadataResultImpl(this, status);
	}

	@Override
	public Result c(Status status) {
		return buildResult(status);
	}

}
