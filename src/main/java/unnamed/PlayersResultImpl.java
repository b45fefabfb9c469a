/*
 * Players result holding its call and a status. getStatus returns that status, and getPlayers
 * builds a new PlayerBuffer from DataHolder.zzbI on each call, so repeated calls give separate
 * buffers.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.PlayerBuffer;
import com.google.android.gms.games.Players.LoadPlayersResult;

class PlayersResultImpl implements LoadPlayersResult {

	final PlayersCall owner;
	final Status status;

	PlayersResultImpl(PlayersCall owner, Status status) {
		this.owner = owner;
		this.status = status;
	}

	@Override
	public PlayerBuffer getPlayers() {
		return new PlayerBuffer(DataHolder.zzbI(14));
	}

	@Override
	public Status getStatus() {
		return status;
	}

	@Override
	public void release() {
	}

}
