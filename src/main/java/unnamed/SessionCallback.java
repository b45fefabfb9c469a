package unnamed;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;

import java.util.ArrayList;

/**
 * Collects the data and extra lists from a parsed response into the caller's lists.
 */
class SessionCallback implements Request.Callback {

	final ActivityHolder owner;
	final ArrayList dataList;
	final ArrayList extraList;

	SessionCallback(ActivityHolder owner, ArrayList dataList, ArrayList extraList) {
		this.owner = owner;
		this.dataList = dataList;
		this.extraList = extraList;
	}

	@Override
	public void onCompleted(Response response) {
		try {
			ParsedResponse dataResponse = ParsedResponse.parse(response);
			// A null parse adds nothing.
			if (dataResponse != null) {
				dataList.addAll(dataResponse.getDataList());
				extraList.addAll(dataResponse.getExtraList());
			}
		} catch (Exception e) {}
	}
}
