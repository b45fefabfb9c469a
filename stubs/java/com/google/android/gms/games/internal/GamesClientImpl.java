/*
 * Stand-in for a Play Games services class (no registry serves the games library): only the
 * members the calls in unnamed/ use. No games service runs here, so nothing is sent anywhere.
 */
package com.google.android.gms.games.internal;

import com.google.android.gms.games.Games.BaseGamesApiMethodImpl;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;

public final class GamesClientImpl {
    public void a(BaseGamesApiMethodImpl call, String playerId, int pageSize, int timeSpan, int collection, boolean forceReload) {
    }

    public void b(BaseGamesApiMethodImpl call, String leaderboardId, int timeSpan, int collection, int maxResults, boolean forceReload) {
    }

    public void a(BaseGamesApiMethodImpl call, String collection, int pageSize, boolean expandCachedData, boolean forceReload) {
    }

    public void a(BaseGamesApiMethodImpl call, String playerId, boolean forceReload) {
    }

    public void a(BaseGamesApiMethodImpl call, boolean forceReload) {
    }

    public void a(BaseGamesApiMethodImpl call, int pageSize, boolean expandCachedData, boolean forceReload) {
    }

    public void a(BaseGamesApiMethodImpl call, String playerId, String leaderboardId, int timeSpan, int collection) {
    }

    public void a(BaseGamesApiMethodImpl call, int[] questStates, int pageSize, boolean forceReload) {
    }

    public void a(BaseGamesApiMethodImpl call, LeaderboardScoreBuffer buffer, int maxResults, int pageDirection) {
    }

    public void a(BaseGamesApiMethodImpl call, String leaderboardId, long score, String scoreTag) {
    }

    public void b(BaseGamesApiMethodImpl call, String questId, String milestoneId) {
    }

    public void b(BaseGamesApiMethodImpl call, boolean forceReload, String[] questIds) {
    }

    public void h(BaseGamesApiMethodImpl call, String questId) {
    }
}
