/*
 * Stand-in for a Play Games services class (no registry serves the games library): only the
 * members the calls in unnamed/ use. No games service runs here, so nothing is sent anywhere.
 */
package com.google.android.gms.games;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;

public interface Players {
    interface LoadPlayersResult extends Result, Releasable {
        PlayerBuffer getPlayers();
    }
}
