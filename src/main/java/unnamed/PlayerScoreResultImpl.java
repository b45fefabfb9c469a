/*
 * Player-score result carrying a status: getStatus returns the status from the constructor, and
 * getScore returns null in every case, so callers must check for null.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.Leaderboards.LoadPlayerScoreResult;

class PlayerScoreResultImpl implements LoadPlayerScoreResult {

	final PlayerScoreCall owner;
	final Status status;

	PlayerScoreResultImpl(PlayerScoreCall owner, Status status) {
		this.owner = owner;
		this.status = status;
	}

	@Override
	public LeaderboardScore getScore() {
		return null;
	}

	@Override
	public Status getStatus() {
		return status;
	}

}
