/*
 * Single-quest request: the constructor passes the client up to QuestCall and keeps one quest ID,
 * which a hands with this call to gamesClient.h.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.GamesClientImpl;
import com.google.android.gms.games.internal.api.QuestsImpl;

public class LoadQuestCall extends QuestCall {

	final QuestsImpl quests;
	final String questId;

	public LoadQuestCall(QuestsImpl quests, GoogleApiClient client,
			String questId) {
		super(client);
		this.quests = quests;
		this.questId = questId;
	}

	@Override
	protected void a(GamesClientImpl gamesClient) {
		gamesClient.h(this, questId);
	}

}
