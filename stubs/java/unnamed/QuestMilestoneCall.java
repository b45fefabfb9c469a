/*
 * Stand-in for a Play Games services class (no registry serves the games library): only the
 * members the calls in unnamed/ use. No games service runs here, so nothing is sent anywhere.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;

public abstract class QuestMilestoneCall extends QuestsCall {
    QuestMilestoneCall(GoogleApiClient client) {
        super(client);
    }
}
