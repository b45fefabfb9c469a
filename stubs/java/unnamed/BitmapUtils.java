/*
 * Stand-in for a package-private Picasso class (no Picasso version makes it public), written from
 * what the Picasso fragments in unnamed/ call: only those members.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.StatFs;

import com.squareup.picasso.Request;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

final class BitmapUtils {
  private static final long MIN_DISK_CACHE_SIZE = 5 * 1024 * 1024;
  private static final long MAX_DISK_CACHE_SIZE = 50 * 1024 * 1024;

  private BitmapUtils() {
  }

  /** The resources of the package that the request names, or the app's own. */
  static Resources getResources(Context context, Request data) throws FileNotFoundException {
    if (data.resourceId != 0 || data.uri == null) {
      return context.getResources();
    }
    String pkg = data.uri.getAuthority();
    if (pkg == null) {
      throw new FileNotFoundException("No package provided: " + data.uri);
    }
    try {
      return context.getPackageManager().getResourcesForApplication(pkg);
    } catch (PackageManager.NameNotFoundException e) {
      throw new FileNotFoundException("Unable to obtain resources for package: " + data.uri);
    }
  }

  /** The request's resource id, or the one its android.resource URI names (by id or type/name). */
  static int getResourceId(Resources resources, Request data) throws FileNotFoundException {
    if (data.resourceId != 0 || data.uri == null) {
      return data.resourceId;
    }
    Uri uri = data.uri;
    List<String> segments = uri.getPathSegments();
    if (ContentResolver.SCHEME_ANDROID_RESOURCE.equals(uri.getScheme()) && segments.size() == 1) {
      try {
        return Integer.parseInt(segments.get(0));
      } catch (NumberFormatException e) {
        throw new FileNotFoundException("Last path segment is not a resource ID: " + uri);
      }
    }
    if (ContentResolver.SCHEME_ANDROID_RESOURCE.equals(uri.getScheme()) && segments.size() == 2) {
      int id = resources.getIdentifier(segments.get(1), segments.get(0), uri.getAuthority());
      if (id != 0) {
        return id;
      }
    }
    throw new FileNotFoundException("No resource found for: " + uri);
  }

  static int getByteCount(Bitmap bitmap) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
      return BitmapSizeHelper.getByteCount(bitmap);
    }
    return bitmap.getRowBytes() * bitmap.getHeight();
  }

  static File getCacheDir(Context context) {
    File cache = new File(context.getApplicationContext().getCacheDir(), "picasso-cache");
    cache.mkdirs();
    return cache;
  }

  /** Two percent of the disk the cache is on, kept between 5 and 50 MB. */
  static long calculateDiskCacheSize(File dir) {
    long size = MIN_DISK_CACHE_SIZE;
    try {
      StatFs statFs = new StatFs(dir.getAbsolutePath());
      size = (long) statFs.getBlockCount() * statFs.getBlockSize() / 50;
    } catch (IllegalArgumentException ignored) {
    }
    return Math.max(Math.min(size, MAX_DISK_CACHE_SIZE), MIN_DISK_CACHE_SIZE);
  }
}
