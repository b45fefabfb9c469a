/*
 * Stand-in for a Play Games services class (no registry serves the games library): only the
 * members the calls in unnamed/ use. No games service runs here, so nothing is sent anywhere.
 */
package com.google.android.gms.games;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.internal.GamesClientImpl;

public final class Games {
    private Games() {
    }

    /** One call to the games client; a failed status becomes the call's result through c. */
    public abstract static class BaseGamesApiMethodImpl {
        protected final GoogleApiClient client;

        protected BaseGamesApiMethodImpl(GoogleApiClient client) {
            this.client = client;
        }

        protected abstract void a(GamesClientImpl client);

        public abstract Result c(Status status);
    }
}
