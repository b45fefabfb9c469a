/*
 * When run, throws an AssertionError naming the unrecognized stats message code; the handler and
 * message are only held.
 */
package com.squareup.picasso;

import android.os.Message;

class UnhandledStatsMessageRunnable implements Runnable {
  final StatsHandler handler;
  final Message message;

  UnhandledStatsMessageRunnable(StatsHandler handler, Message message) {
    this.handler = handler;
    this.message = message;
  }

  public void run() {
    throw new AssertionError("Unhandled stats message." + message.what);
  }
}
