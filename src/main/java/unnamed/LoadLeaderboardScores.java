/*
 * Request for a page of leaderboard scores. The constructor stores the leaderboard ID, time span,
 * collection, result limit and reload flag, and a passes this call with those five values, in that
 * order, to gamesClient.a; ScoresCall turns any status into a ScoresResultImpl.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.GamesClientImpl;
import com.google.android.gms.games.internal.api.LeaderboardsImpl;

public class LoadLeaderboardScores extends ScoresCall {

	final LeaderboardsImpl leaderboards;
	final String leaderboardId;
	final int timeSpan;
	final int leaderboardCollection;
	final int maxResults;
	final boolean forceReload;

	public LoadLeaderboardScores(LeaderboardsImpl leaderboards,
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
		// LoadTopLeaderboardScores passes the same arguments in the same order but to
		// gamesClient.b; the client method chosen is the only difference between the two classes.
		gamesClient.a(this, leaderboardId, timeSpan, leaderboardCollection,
				maxResults, forceReload);
	}

}
