/*
 * Stand-in for a package-private Picasso class (no Picasso version makes it public), written from
 * what the Picasso fragments in unnamed/ call: only those members.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.squareup.picasso.Cache;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;

import java.io.IOException;

/** Loads the bitmap of one action from its source. */
abstract class RequestHandler {
  final Picasso picasso;
  final Dispatcher dispatcher;
  final Cache cache;
  final StatsCollector stats;
  final Action action;

  RequestHandler(Picasso picasso, Dispatcher dispatcher, Cache cache, StatsCollector stats, Action action) {
    this.picasso = picasso;
    this.dispatcher = dispatcher;
    this.cache = cache;
    this.stats = stats;
    this.action = action;
  }

  abstract Bitmap loadBitmap(Request data) throws IOException;

  abstract Picasso.LoadedFrom getLoadedFrom();

  static BitmapFactory.Options createOptions(Request data) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    if (data.config != null) {
      options.inPreferredConfig = data.config;
    }
    return options;
  }

  /** Picks the largest power of two that keeps the decoded image at least the requested size. */
  static void calculateInSampleSize(int reqWidth, int reqHeight, BitmapFactory.Options options) {
    int sampleSize = 1;
    while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
      sampleSize *= 2;
    }
    options.inSampleSize = sampleSize;
    options.inJustDecodeBounds = false;
  }
}
