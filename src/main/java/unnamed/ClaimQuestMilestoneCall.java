/*
 * Quest milestone request that stores a quest ID and a milestone ID and, in a, hands this call and
 * both IDs to gamesClient.b.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.GamesClientImpl;
import com.google.android.gms.games.internal.api.QuestsImpl;

public class ClaimQuestMilestoneCall extends QuestMilestoneCall {

	final QuestsImpl quests;
	final String questId;
	final String milestoneId;

	public ClaimQuestMilestoneCall(QuestsImpl quests, GoogleApiClient client,
			String questId, String milestoneId) {
		super(client);
		this.quests = quests;
		this.questId = questId;
		this.milestoneId = milestoneId;
	}

	@Override
	protected void a(GamesClientImpl gamesClient) {
		gamesClient.b(this, questId, milestoneId);
	}

}
