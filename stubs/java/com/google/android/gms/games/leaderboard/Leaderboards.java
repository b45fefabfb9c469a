/*
 * Stand-in for a Play Games services class (no registry serves the games library): only the
 * members the calls in unnamed/ use. No games service runs here, so nothing is sent anywhere.
 */
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;

public interface Leaderboards {
    interface LeaderboardMetadataResult extends Result, Releasable {
        LeaderboardBuffer getLeaderboards();
    }

    interface LoadPlayerScoreResult extends Result {
        LeaderboardScore getScore();
    }

    interface LoadScoresResult extends Result, Releasable {
        Leaderboard getLeaderboard();

        LeaderboardScoreBuffer getScores();
    }

    interface SubmitScoreResult extends Result, Releasable {
        ScoreSubmissionData getScoreData();
    }
}
