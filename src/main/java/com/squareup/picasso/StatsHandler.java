/*
 * Runs on the stats thread and routes each StatsCollector message code to the matching counter
 * update, passing arg1 as the byte size for decode and transform messages. Unknown codes are
 * posted to Picasso.HANDLER as a runnable that throws.
 */
package com.squareup.picasso;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class StatsHandler extends Handler {
  private final StatsCollector stats;

  public StatsHandler(Looper looper, StatsCollector stats) {
    super(looper);
    this.stats = stats;
  }

  @Override public void handleMessage(Message msg) {
    switch (msg.what) {
      case StatsCollector.REQUEST_DECODED:
        stats.addOriginalSize(msg.arg1);
        break;
      case StatsCollector.REQUEST_TRANSFORMED:
        stats.addTransformedSize(msg.arg1);
        break;
      case StatsCollector.CACHE_HIT:
        stats.incrementCacheHits();
        break;
      case StatsCollector.CACHE_MISS:
        stats.incrementCacheMisses();
        break;
      default:
        Picasso.HANDLER.post(new UnhandledStatsMessageRunnable(this, msg));
    }
  }
}
