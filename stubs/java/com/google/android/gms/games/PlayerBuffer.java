/*
 * Stand-in for a Play Games services class (no registry serves the games library): only the
 * members the calls in unnamed/ use. No games service runs here, so nothing is sent anywhere.
 */
package com.google.android.gms.games;

import com.google.android.gms.common.data.DataHolder;

public final class PlayerBuffer {
    private final DataHolder dataHolder;

    public PlayerBuffer(DataHolder dataHolder) {
        this.dataHolder = dataHolder;
    }
}
