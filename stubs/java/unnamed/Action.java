/*
 * Stand-in for a package-private Picasso class (no Picasso version makes it public), written from
 * what the Picasso fragments in unnamed/ call: only those members.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;

import java.lang.ref.WeakReference;

/** One pending load into a target, held weakly so a dropped target is not kept alive. */
abstract class Action<T> {
  final Picasso picasso;
  final Request data;
  final WeakReference<T> target;
  final boolean skipMemoryCache;
  final boolean noFade;
  final int errorResId;
  final Drawable errorDrawable;
  final String key;

  Action(Picasso picasso, T target, Request data, boolean skipMemoryCache, boolean noFade,
      int errorResId, Drawable errorDrawable, String key) {
    this.picasso = picasso;
    this.data = data;
    this.target = new WeakReference<T>(target);
    this.skipMemoryCache = skipMemoryCache;
    this.noFade = noFade;
    this.errorResId = errorResId;
    this.errorDrawable = errorDrawable;
    this.key = key;
  }

  abstract void completeWith(Bitmap result, Picasso.LoadedFrom from);

  abstract void fail();

  T getTarget() {
    return target.get();
  }
}
