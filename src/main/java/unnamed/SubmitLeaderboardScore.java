/*
 * Score submission for one leaderboard. The constructor stores the leaderboard ID, the long score
 * and a score tag, and a hands this call with all three, in that order, to gamesClient.a; the
 * superclass is the library's SubmitScoreImpl.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.GamesClientImpl;
import com.google.android.gms.games.internal.api.LeaderboardsImpl;
import com.google.android.gms.games.internal.api.LeaderboardsImpl.SubmitScoreImpl;

public class SubmitLeaderboardScore extends SubmitScoreImpl {

	final LeaderboardsImpl leaderboards;
	final String leaderboardId;
	final long score;
	final String scoreTag;

	public SubmitLeaderboardScore(LeaderboardsImpl leaderboards,
			GoogleApiClient client, String leaderboardId, long score,
			String scoreTag) {
		super(client);

		this.leaderboards = leaderboards;
		this.leaderboardId = leaderboardId;
		this.score = score;
		this.scoreTag = scoreTag;
	}

	@Override
	protected void a(GamesClientImpl gamesClient) {
		gamesClient.a(this, leaderboardId, score, scoreTag);
	}

}
