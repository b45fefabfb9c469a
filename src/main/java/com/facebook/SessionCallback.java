package com.facebook;

import java.util.ArrayList;

/**
 * Collects the data and extra lists from a parsed response into the caller's lists.
 */
class SessionCallback implements Request.Callback {

	final AuthorizationClient owner;
	final ArrayList dataList;
	final ArrayList extraList;

	SessionCallback(AuthorizationClient owner, ArrayList dataList, ArrayList extraList) {
		this.owner = owner;
		this.dataList = dataList;
		this.extraList = extraList;
	}

	@Override
	public void onCompleted(Response response) {
		try {
			Session.PermissionsPair dataResponse = Session.handlePermissionResponse(response);
			// A null parse adds nothing.
			if (dataResponse != null) {
				dataList.addAll(dataResponse.getGrantedPermissions());
				extraList.addAll(dataResponse.getDeclinedPermissions());
			}
		} catch (Exception e) {}
	}
}
