/*
 * Player-score request for one leaderboard: it stores the leaderboard ID, span and collection and
 * passes them on in a, and PlayerScoreCall builds the result, whose getScore is null.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.GamesClientImpl;
import com.google.android.gms.games.internal.api.LeaderboardsImpl;

public class LoadPlayerCenteredScores extends PlayerScoreCall {

	final LeaderboardsImpl leaderboards;
	final String leaderboardId;
	final int span;
	final int leaderboardCollection;

	public LoadPlayerCenteredScores(LeaderboardsImpl leaderboards,
			GoogleApiClient client, String leaderboardId, int span,
			int leaderboardCollection) {
		super(client);

		this.leaderboards = leaderboards;
		this.leaderboardId = leaderboardId;
		this.span = span;
		this.leaderboardCollection = leaderboardCollection;

	}

	@Override
	protected void a(GamesClientImpl gamesClient) {
		// The argument before the leaderboard ID is always null, since no field supplies it.
		gamesClient.a(this, null, leaderboardId, span, leaderboardCollection);
	}

}
