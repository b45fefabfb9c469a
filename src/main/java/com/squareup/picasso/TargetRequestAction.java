/*
 * Delivers a finished load to a Target. complete passes the bitmap and its source, and error
 * passes errorDrawable. Neither does anything when getTarget returns null. A null result is an
 * assertion failure.
 */
package com.squareup.picasso;

import android.graphics.Bitmap;

public final class TargetRequestAction extends Action<Target> {
  public TargetRequestAction(Picasso picasso, Target target, Request data, boolean skipMemoryCache, String key) {
    super(picasso, target, data, skipMemoryCache, false, 0, null, key);
  }

  @Override void complete(Bitmap result, Picasso.LoadedFrom from) {
    if (result == null) {
      throw new AssertionError(
          String.format("Attempted to complete action with no result!\n%s", this));
    }

    Target target = getTarget();
    if (target != null) {
      target.onBitmapLoaded(result, from);
      // Checked after the callback, so a target that recycles the bitmap fails at once.
      if (result.isRecycled()) {
        throw new IllegalStateException("Target callback must not recycle bitmap!");
      }
    }
  }

  @Override void error() {
    Target target = getTarget();
    if (target != null) {
      target.onBitmapFailed(errorDrawable);
    }
  }
}
