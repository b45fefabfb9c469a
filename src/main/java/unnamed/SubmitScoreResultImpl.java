package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.internal.api.LeaderboardsImpl.SubmitScoreImpl;
import com.google.android.gms.games.leaderboard.Leaderboards.SubmitScoreResult;
import com.google.android.gms.games.leaderboard.ScoreSubmissionData;

/**
 * Submission result keeping its SubmitScoreImpl owner and a status. Its constructor is public,
 * unlike the other result classes here, so code outside this package can build it.
 */
public class SubmitScoreResultImpl implements SubmitScoreResult {

	final SubmitScoreImpl owner;
	final Status status;

	public SubmitScoreResultImpl(SubmitScoreImpl owner, Status status) {
		this.owner = owner;
		this.status = status;
	}

	@Override
	public ScoreSubmissionData getScoreData() {
		// A new ScoreSubmissionData is made from DataHolder.zzbI on each call, so two calls never
		// share one object.
		return new ScoreSubmissionData(DataHolder.zzbI(14));
	}

	@Override
	public Status getStatus() {
		return status;
	}

	@Override
	public void release() {
	}

}
