/*
 * Returns the large memory class from ActivityManager, an API available from Honeycomb.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
class MemoryClassHelper {

  static int getLargeMemoryClass(ActivityManager am) {
    return am.getLargeMemoryClass();
  }
}
