/*
 * Stand-in for a Play Games services class (no registry serves the games library): only the
 * members the calls in unnamed/ use. No games service runs here, so nothing is sent anywhere.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games.BaseGamesApiMethodImpl;

public abstract class QuestsCall extends BaseGamesApiMethodImpl {
    QuestsCall(GoogleApiClient client) {
        super(client);
    }

    @Override
    public Result c(final Status status) {
        return new Result() {
            @Override
            public Status getStatus() {
                return status;
            }
        };
    }
}
