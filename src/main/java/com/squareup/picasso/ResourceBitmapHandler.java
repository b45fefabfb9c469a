/*
 * Decodes an Android resource named by a request into a Bitmap for the hunter pipeline, reporting
 * DISK as its source. With a target size, decoding takes two passes: a bounds-only pass feeds
 * calculateInSampleSize, then the real decode applies the chosen sample size.
 */
package com.squareup.picasso;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileNotFoundException;

class ResourceBitmapHandler extends BitmapHunter {
  private final Context context;

  ResourceBitmapHandler(Context context, Picasso picasso, Dispatcher dispatcher, Cache cache, Stats stats,
      Action action) {
    super(picasso, dispatcher, cache, stats, action);
    this.context = context;
  }

  @Override Bitmap decode(Request data) throws FileNotFoundException {
    final Resources res = Utils.getResources(context, data);
    final int id = Utils.getResourceId(res, data);
    return decodeResource(res, id, data);
  }

  @Override Picasso.LoadedFrom getLoadedFrom() {
    return Picasso.LoadedFrom.DISK;
  }

  private Bitmap decodeResource(Resources resources, int id, Request data) {
    final BitmapFactory.Options options = createBitmapOptions(data);
    if (data.hasSize()) {
      // A bounds-only decode fills outWidth and outHeight without allocating pixels, which
      // calculateInSampleSize then reads.
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeResource(resources, id, options);
      calculateInSampleSize(data.targetWidth, data.targetHeight, options);
    }
    return BitmapFactory.decodeResource(resources, id, options);
  }
}
