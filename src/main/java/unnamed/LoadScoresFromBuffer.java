/*
 * Scores request built around a LeaderboardScoreBuffer the caller already holds. It keeps that
 * buffer with maxResults and pageSize, and a passes all three, in that order, to gamesClient.a; as
 * with every ScoresCall, any status becomes a ScoresResultImpl.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.GamesClientImpl;
import com.google.android.gms.games.internal.api.LeaderboardsImpl;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;

public class LoadScoresFromBuffer extends ScoresCall {

	final LeaderboardsImpl leaderboards;
	final LeaderboardScoreBuffer scoreBuffer;
	final int maxResults;
	final int pageSize;

	public LoadScoresFromBuffer(LeaderboardsImpl leaderboards,
			GoogleApiClient client, LeaderboardScoreBuffer scoreBuffer,
			int maxResults, int pageSize) {
		super(client);

		this.leaderboards = leaderboards;
		this.scoreBuffer = scoreBuffer;
		this.maxResults = maxResults;
		this.pageSize = pageSize;

	}

	@Override
	protected void a(GamesClientImpl gamesClient) {
		gamesClient.a(this, scoreBuffer, maxResults, pageSize);
	}

}
