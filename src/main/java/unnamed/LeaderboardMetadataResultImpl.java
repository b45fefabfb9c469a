package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.leaderboard.LeaderboardBuffer;
import com.google.android.gms.games.leaderboard.Leaderboards.LeaderboardMetadataResult;

/**
 * Metadata result holding its owning call and a status. getStatus returns the status given at
 * construction, and getLeaderboards builds a new LeaderboardBuffer from DataHolder.zzbI on every
 * call, so repeated calls return separate buffers.
 */
class LeaderboardMetadataResultImpl implements LeaderboardMetadataResult {

	final LeaderboardMetadataCall owner;
	final Status status;

	LeaderboardMetadataResultImpl(LeaderboardMetadataCall owner, Status status) {
		this.owner = owner;
		this.status = status;
	}

	@Override
	public LeaderboardBuffer getLeaderboards() {
		return new LeaderboardBuffer(DataHolder.zzbI(14));
	}

	@Override
	public Status getStatus() {
		return status;
	}

	@Override
	public void release() {
	}

}
