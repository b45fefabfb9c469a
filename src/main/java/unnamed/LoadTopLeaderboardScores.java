/*
 * Request for top leaderboard scores. It stores the same five values as LoadLeaderboardScores,
 * leaderboard ID, time span, collection, result limit and reload flag, and a sends them in the
 * same order.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.GamesClientImpl;
import com.google.android.gms.games.internal.api.LeaderboardsImpl;

public class LoadTopLeaderboardScores extends ScoresCall {

	final LeaderboardsImpl leaderboards;
	final String leaderboardId;
	final int timeSpan;
	final int leaderboardCollection;
	final int maxResults;
	final boolean forceReload;

	public LoadTopLeaderboardScores(LeaderboardsImpl leaderboards,
			GoogleApiClient client, String leaderboardId, int timeSpan,
			int leaderboardCollection, int maxResults, boolean forceReload) {
		super(client);

		this.leaderboards = leaderboards;
		this.leaderboardId = leaderboardId;
		this.timeSpan = timeSpan;
		this.leaderboardCollection = leaderboardCollection;
		this.maxResults = maxResults;
		this.forceReload = forceReload;
	}

	@Override
	protected void a(GamesClientImpl gamesClient) {
		// Unlike LoadLeaderboardScores, which calls gamesClient.a with identical arguments, this
		// class calls gamesClient.b.
		gamesClient.b(this, leaderboardId, timeSpan, leaderboardCollection,
				maxResults, forceReload);
	}

}
