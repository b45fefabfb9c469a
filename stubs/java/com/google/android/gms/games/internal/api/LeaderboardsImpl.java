/*
 * Stand-in for a Play Games services class (no registry serves the games library): only the
 * members the calls in unnamed/ use. No games service runs here, so nothing is sent anywhere.
 */
package com.google.android.gms.games.internal.api;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.Leaderboards.SubmitScoreResult;

import unnamed.SubmitScoreResultImpl;

public final class LeaderboardsImpl {
    public abstract static class SubmitScoreImpl extends Games.BaseGamesApiMethodImpl {
        protected SubmitScoreImpl(GoogleApiClient client) {
            super(client);
        }

        @Override
        public SubmitScoreResult c(Status status) {
            return new SubmitScoreResultImpl(this, status);
        }
    }
}
