/*
 * Quest request filtered by state, with a page size and reload flag. The questStates array is
 * stored as passed, not copied, so changes the caller makes to it before a runs change what is
 * sent to gamesClient.a.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.GamesClientImpl;
import com.google.android.gms.games.internal.api.QuestsImpl;

public class LoadQuestsByStateCall extends QuestsCall {

	final QuestsImpl quests;
	final int[] questStates;
	final int pageSize;
	final boolean forceReload;

	public LoadQuestsByStateCall(QuestsImpl quests, GoogleApiClient client,
			int[] questStates, int pageSize, boolean forceReload) {
		super(client);
		this.quests = quests;
		this.questStates = questStates;
		this.pageSize = pageSize;
		this.forceReload = forceReload;
	}

	@Override
	protected void a(GamesClientImpl gamesClient) {
		gamesClient.a(this, questStates, pageSize, forceReload);
	}

}
