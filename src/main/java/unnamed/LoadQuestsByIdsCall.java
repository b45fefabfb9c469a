/*
 * Quest request for a list of IDs. The constructor keeps the caller's array itself rather than a
 * copy, and a passes the reload flag and that array, flag first, to gamesClient.b.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.GamesClientImpl;
import com.google.android.gms.games.internal.api.QuestsImpl;

public class LoadQuestsByIdsCall extends QuestsCall {

	final QuestsImpl quests;
	final boolean forceReload;
	final String[] questIds;

	public LoadQuestsByIdsCall(QuestsImpl quests, GoogleApiClient client,
			boolean forceReload, String[] questIds) {
		super(client);
		this.quests = quests;
		this.forceReload = forceReload;
		this.questIds = questIds;
	}

	@Override
	protected void a(GamesClientImpl gamesClient) {
		gamesClient.b(this, forceReload, questIds);
	}

}
