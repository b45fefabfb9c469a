/*
 * Collects cache hit and miss counts and decoded and transformed bitmap sizes. The record methods
 * only post messages to a StatsHandler on a background "Picasso-Stats" HandlerThread, which calls
 * back into the increment and add methods, so the counters change on that thread. createSnapshot
 * copies them, with the cache's current and maximum size, into a timestamped StatsSnapshot. After
 * shutdown quits the thread, posted records are no longer processed.
 */
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

public class StatsCollector {
  /**
   * Message codes that StatsHandler switches on; each must stay distinct.
   */
  static final int CACHE_HIT = 0;
  static final int CACHE_MISS = 1;
  static final int REQUEST_DECODED = 2;
  static final int REQUEST_TRANSFORMED = 3;

  final Cache cache;
  
  final HandlerThread statsThread;
  final Handler handler;

  long cacheHits;
  long cacheMisses;
  long totalOriginalSize;
  long totalTransformedSize;
  long averageOriginalSize;
  long averageTransformedSize;
  int originalBitmapCount;
  int transformedBitmapCount;
  
  public StatsCollector(Cache cache) {
    this.cache = cache;
    
    statsThread = new HandlerThread("Picasso-Stats", Process.THREAD_PRIORITY_BACKGROUND);
    statsThread.start();
    handler = new StatsHandler(statsThread.getLooper(), this);
  }
  
  void recordOriginalBitmap(Bitmap bitmap) {
    sendBitmapMessage(bitmap, REQUEST_DECODED);
  }

  void recordTransformedBitmap(Bitmap bitmap) {
    sendBitmapMessage(bitmap, REQUEST_TRANSFORMED);
  }

  public void recordCacheHit() {
    handler.sendEmptyMessage(CACHE_HIT);
  }

  public void recordCacheMiss() {
    handler.sendEmptyMessage(CACHE_MISS);
  }

  public void shutdown() {
    statsThread.quit();
  }
  
  void incrementCacheHits() {
    cacheHits++;
  }
  
  void incrementCacheMisses() {
    cacheMisses++;
  }
  
  void addOriginalSize(long count) {
    originalBitmapCount++;
    totalOriginalSize += count;
    // The count is raised first, so the divisor is never zero. For example, sizes 100 and 301 give
    // a total of 401 over 2 bitmaps, an integer average of 200.
    averageOriginalSize = average(originalBitmapCount, totalOriginalSize);
  }
  
  void addTransformedSize(long count) {
    transformedBitmapCount++;
    totalTransformedSize += count;
    averageTransformedSize = average(transformedBitmapCount, totalTransformedSize);
  }

  public synchronized StatsSnapshot createSnapshot() {
    return new StatsSnapshot(cache.maxSize(), cache.size(), cacheHits, cacheMisses, totalOriginalSize,
        totalTransformedSize, averageOriginalSize, averageTransformedSize, originalBitmapCount,
        transformedBitmapCount, System.currentTimeMillis());
  }

  private void sendBitmapMessage(Bitmap bitmap, int what) {
    // The byte size travels in arg1; arg2 is unused.
    final int bitmapSize = Utils.getBitmapBytes(bitmap);
    handler.sendMessage(handler.obtainMessage(what, bitmapSize, 0));
  }

  private static long average(int count, long totalSize) {
    return totalSize / count;
  }
}
