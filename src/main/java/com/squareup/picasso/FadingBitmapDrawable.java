/*
 * Shows a loaded bitmap in an ImageView, optionally fading it in over the previous drawable for
 * 200 ms. showImage stops any running frame animation and swaps in a new instance; the constructor
 * decides whether to fade. draw then works out progress from elapsed uptime and invalidates itself
 * each frame until the bitmap is fully opaque. Alpha, color filter and bounds go to both the
 * bitmap and any placeholder still held. In debug mode a colored corner triangle marks the image's
 * source.
 */
package com.squareup.picasso;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.widget.ImageView;

/** A BitmapDrawable that fades in from a Drawable over a period time. */
public final class FadingBitmapDrawable extends Drawable {
  /**
   * Shared by every instance and recolored on each debug draw, so nothing may rely on the color it
   * last held.
   */
  private static final Paint paint = new Paint();
  final BitmapDrawable bitmapDrawable;

  private final boolean showDebugIndicator;
  private final float density;
  private final Picasso.LoadedFrom loadedFrom;

  /**
   * The previous drawable, shown beneath the fading bitmap; null when no fade runs, and dropped
   * once the fade completes.
   */
  Drawable placeholder;

  int alpha = 0xFF;
  long startTimeMillis;
  boolean animating;

  public static void showImage(ImageView imageView, Context context, Bitmap image, Picasso.LoadedFrom loadedFrom,
                        boolean fade, boolean debugging) {
    Drawable target = imageView.getDrawable();
    
    // Stop any running animation before replacing the drawable.
    if (target instanceof AnimationDrawable)
    {
      ((AnimationDrawable) target).stop();
    }

    // And set the new image.
    imageView.setImageDrawable(new FadingBitmapDrawable(context, target, image, loadedFrom, fade, debugging));
  }
  
  /**
   * A nonzero resource id wins; otherwise the given drawable is set. Whatever ends up in the view
   * is started if it is an AnimationDrawable.
   */
  public static void setImageOrResource(ImageView view, int imageResId, Drawable animationDrawable) {
    if (imageResId != 0) {
      view.setImageResource(imageResId);
    }
    else {
      view.setImageDrawable(animationDrawable);
    }
    
    if (view.getDrawable() instanceof AnimationDrawable) {
      ((AnimationDrawable)view.getDrawable()).start();
    }
  }

  FadingBitmapDrawable(Context context, Drawable placeholder, Bitmap image, Picasso.LoadedFrom loadedFrom,
      boolean fade, boolean debugging) {
    Resources res = context.getResources();

    this.showDebugIndicator = debugging;
    density = res.getDisplayMetrics().density;

    this.loadedFrom = loadedFrom;

    // Memory hits appear at once even when a fade is requested; placeholder then stays null and
    // animating false.
    boolean fadeIn = loadedFrom != Picasso.LoadedFrom.MEMORY && fade;
    bitmapDrawable = new BitmapDrawable(res, image);
    if (fadeIn) {
      this.placeholder = placeholder;
      animating = true;
      startTimeMillis = SystemClock.uptimeMillis();
    }
  }

  @Override 
  public void draw(Canvas canvas) {
    if (!animating) {
      bitmapDrawable.draw(canvas);
    } else {
      // For example, 50 ms after start normalized is 0.25, so with alpha 255 the bitmap draws at
      // (int)(255 * 0.25) = 63.
      float normalized = (SystemClock.uptimeMillis() - startTimeMillis) / 200f;
      if (normalized >= 1f) {
        animating = false;
        placeholder = null;
        bitmapDrawable.draw(canvas);
      } else {
        if (placeholder != null) {
          placeholder.draw(canvas);
        }
        int partialAlpha = (int) (alpha * normalized);
        bitmapDrawable.setAlpha(partialAlpha);
        bitmapDrawable.draw(canvas);
        bitmapDrawable.setAlpha(alpha);
        // Schedules the next frame; without it the fade would freeze at this partial alpha.
        invalidateSelf();
      }
    }

    if (showDebugIndicator) {
      drawDebugIndicator(canvas);
    }
  }

  @Override public int getIntrinsicWidth() {
    return bitmapDrawable.getIntrinsicWidth();
  }

  @Override public int getIntrinsicHeight() {
    return bitmapDrawable.getIntrinsicHeight();
  }

  @Override public void setAlpha(int alpha) {
    this.alpha = alpha;
    if (placeholder != null) {
      placeholder.setAlpha(alpha);
    }
    bitmapDrawable.setAlpha(alpha);
  }

  @Override public void setColorFilter(ColorFilter cf) {
    if (placeholder != null) {
      placeholder.setColorFilter(cf);
    }
    bitmapDrawable.setColorFilter(cf);
  }

  @Override public int getOpacity() {
    return bitmapDrawable.getOpacity();
  }

  @Override protected void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    bitmapDrawable.setBounds(bounds);
    if (placeholder != null) {
      placeholder.setBounds(bounds);
    }
  }

  private void drawDebugIndicator(Canvas canvas) {
    paint.setColor(0xFFFFFFFF);
    // A 16 dp white triangle goes down first, then a 15 dp triangle in the source's debug color on
    // top, leaving a thin white edge.
    Path path = createTriangle(new Point(0, 0), (int) (16 * density));
    canvas.drawPath(path, paint);
    paint.setColor(loadedFrom.debugColor);
    path = createTriangle(new Point(0, 0), (int) (15 * density));
    canvas.drawPath(path, paint);
  }

  private static Path createTriangle(Point origin, int sizeX) {
    Point p1 = new Point(origin.x + sizeX, origin.y);
    Point p2 = new Point(origin.x, origin.y + sizeX);
    Path path = new Path();
    path.moveTo(origin.x, origin.y);
    path.lineTo(p1.x, p1.y);
    path.lineTo(p2.x, p2.y);
    return path;
  }
}
