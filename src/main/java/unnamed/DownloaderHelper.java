package unnamed;

import android.content.Context;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.OkHttpDownloader;

/** Creates image downloaders backed by OkHttp. */
class DownloaderHelper {
  /** Returns the default implementation of {@link Downloader} that uses OkHttp. */
  static Downloader createDownloader(Context context) {
    // Each call creates a new OkHttpDownloader.
    return new OkHttpDownloader(context);
  }
}
