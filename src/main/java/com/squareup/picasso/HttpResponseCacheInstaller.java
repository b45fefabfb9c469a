/*
 * Returns the platform HTTP response cache, installing one in the default cache directory when
 * none exists, sized by Utils from that directory; the directory is resolved even when a cache is
 * already installed.
 */
package com.squareup.picasso;

import android.content.Context;
import android.net.http.HttpResponseCache;

import java.io.File;
import java.io.IOException;

/**
 * Installs the platform HTTP response cache unless one is already installed.
 */
public class HttpResponseCacheInstaller {
  public static Object installResponseCache(Context context) throws IOException {
    File cacheDir = Utils.createDefaultCacheDir(context);
    HttpResponseCache cache = HttpResponseCache.getInstalled();
    if (cache == null) {
      long maxSize = Utils.calculateDiskCacheSize(cacheDir);
      cache = HttpResponseCache.install(cacheDir, maxSize);
    }
    return cache;
  }
}
