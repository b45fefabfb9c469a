/*
 * Request callback that converts each completed response's graph object to a GraphUser and appends
 * its id to the list passed in at construction; a response without a user adds nothing.
 */
package com.facebook;

import com.facebook.model.GraphUser;

import java.util.ArrayList;

class FacebookFriendIdCollector implements Request.Callback {
	final AuthorizationClient owner;
	final ArrayList ids;
	FacebookFriendIdCollector(AuthorizationClient owner, ArrayList ids) {
		this.owner = owner;
		this.ids = ids;
	}
	@Override
	public void onCompleted(Response response) {
		try {
    		GraphUser user = response.getGraphObjectAs(GraphUser.class);
    		if(user != null) ids.add(user.getId());
    	} catch(Exception e) {
    		
    	}
	}
}
