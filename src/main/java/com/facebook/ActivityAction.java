/*
 * Base for one step of a login run by an AuthorizationClient. Subclasses give a name and perform a
 * LoginRequest. The default hooks refuse cancelling and going back, and handle no activity
 * results. Extras are kept as strings in a map created lazily.
 */
package com.facebook;

import android.content.Intent;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

abstract class ActivityAction implements Serializable {
  private static final long serialVersionUID = 1L;

  abstract String getName();

  abstract boolean perform(LoginRequest request);

  boolean isCancellable() {
    return false;
  }

  boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
    return false;
  }

  void onReset() {
    // no default behaviour
  }

  boolean canGoBack() {
    return false;
  }

  ActivityAction(AuthorizationClient parent) {
    this.parent = parent;
  }

  final AuthorizationClient parent;
  Map<String, String> extras;

  // Stores the value's string form, creating the map on first use
  protected void putExtra(String key, Object value) {
    if (extras == null) {
      extras = new HashMap<String, String>();
    }
    // A null value is stored as a null entry, not skipped, so the key still shows up in extras.
    extras.put(key, value == null ? null : value.toString());
  }
}
