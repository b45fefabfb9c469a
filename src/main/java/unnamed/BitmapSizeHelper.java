package unnamed;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;

/**
 * Returns a bitmap's byte count through Bitmap.getByteCount, an API available from Honeycomb MR1.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
class BitmapSizeHelper {
  static int getByteCount(Bitmap bitmap) {
    return bitmap.getByteCount();
  }
}
