package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.leaderboard.Leaderboard;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.games.leaderboard.Leaderboards.LoadScoresResult;

/**
 * Scores result holding its call and a status. getStatus returns that status and getLeaderboard
 * returns null.
 */
class ScoresResultImpl implements LoadScoresResult {

	final ScoresCall owner;
	final Status status;

	ScoresResultImpl(ScoresCall owner, Status status) {
		this.owner = owner;
		this.status = status;
	}

	@Override
	public Leaderboard getLeaderboard() {
		return null;
	}

	@Override
	public LeaderboardScoreBuffer getScores() {
		// A new LeaderboardScoreBuffer is built from DataHolder.zzbI on each call, so two calls
		// never return the same buffer object.
		return new LeaderboardScoreBuffer(DataHolder.zzbI(14));

	}

	@Override
	public Status getStatus() {
		return status;
	}

	@Override
	public void release() {

	}

}
