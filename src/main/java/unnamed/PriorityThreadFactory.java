/*
 * Thread factory whose threads each run at background priority through PriorityThread.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

class PriorityThreadFactory implements ThreadFactory {
  public Thread newThread(Runnable r) {
    return new PriorityThread(r);
  }
}
