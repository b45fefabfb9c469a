/*
 * A thin progress bar drawn as two stacked gradient bands, each split into a top half and a bottom
 * half with its own top-to-bottom gradient. The background pair always spans the full width, and
 * the progress pair spans a width proportional to the percentage. setProgress stores the value,
 * changes visibility and invalidates, which leads onDraw to paint the background first and then
 * the fill over it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.view.View;
import android.widget.LinearLayout;

import com.lorvera.android.activity.LorveraBrowserActivity;

public class FooterProgressBar extends LinearLayout {

	final LorveraBrowserActivity activity;
	private GradientDrawable backgroundTopDrawable;
	private GradientDrawable backgroundBottomDrawable;
	private GradientDrawable progressTopDrawable;
	private GradientDrawable progressBottomDrawable;
	/**
	 * Treated as a percentage; drawProgress scales by progress / 100, and setProgress hides the
	 * bar at 100 or more.
	 */
	private int progress = 0;
	/**
	 * The last computed fill width in pixels, recomputed on every draw from the current width.
	 */
	private int fillWidth;

	public FooterProgressBar(LorveraBrowserActivity activity, Context context) {
		super(context);
		this.activity = activity;
		// A LinearLayout skips onDraw by default, and clearing the will-not-draw flag lets the
		// overridden onDraw paint the bands.
		setWillNotDraw(false);
		initBackgroundDrawables();
		initProgressDrawables();
	}

	private void initBackgroundDrawables() {
		final int BACKGROUND_FIRST = 0xffEAEAEA;
		final int BACKGROUND_SECOND = 0xffF2F2F2;
		final int BACKGROUND_THIRD = 0xffE7E7E7;
		final int BACKGROUND_FOURTH = 0xffEBEBEB;
		Orientation orientation = Orientation.TOP_BOTTOM;
		backgroundTopDrawable = new GradientDrawable(orientation, new int[]{BACKGROUND_FIRST, BACKGROUND_SECOND});
		backgroundBottomDrawable = new GradientDrawable(orientation, new int[]{BACKGROUND_THIRD, BACKGROUND_FOURTH});
	}

	private void initProgressDrawables() {
		final int GRADIENT_FIRST = 0xffFFE13B;
		final int GRADIENT_SECOND = 0xffFFCC00;
		final int GRADIENT_THIRD = 0xffFFA800;
		final int GRADIENT_FOURTH = 0xffFFB400;
		Orientation orientation = Orientation.TOP_BOTTOM;
		progressTopDrawable = new GradientDrawable(orientation, new int[]{GRADIENT_FIRST, GRADIENT_SECOND});
		progressBottomDrawable = new GradientDrawable(orientation, new int[]{GRADIENT_THIRD, GRADIENT_FOURTH});
	}

	/**
	 * Values strictly between 0 and 100 show the bar, and 100 or more hide it. Zero and negative
	 * values leave visibility as it was, so a visible bar then shows only its background.
	 */
	public void setProgress(int n) {
		progress = n;
		if ((n > 0) && (n < 100)) {
			setVisibility(View.VISIBLE);
		} else if (n >= 100) {
			setVisibility(View.GONE);
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawBackground(canvas);
		// The fill is skipped for zero or negative progress, leaving just the background.
		if (progress > 0) {
			drawProgress(canvas);
		}
	}

	private void drawBackground(Canvas canvas) {
		// Integer halving splits an odd height unevenly; for a height of 7, the bounds split at 3,
		// giving the top band rows 0 to 2 and the bottom band rows 3 to 6.
		backgroundTopDrawable.setBounds(0, 0, getWidth(), getHeight() / 2);
		backgroundTopDrawable.draw(canvas);
		backgroundBottomDrawable.setBounds(0, getHeight() / 2, getWidth(), getHeight());
		backgroundBottomDrawable.draw(canvas);
	}

	private void drawProgress(Canvas canvas) {
		// Float division keeps small percentages from truncating to zero. For example, progress 40
		// on a 300-pixel bar gives 0.4 * 300 = 120 pixels filled.
		float n = (float) progress / 100f;
		fillWidth = (int) (getWidth() * n);
		progressTopDrawable.setBounds(0, 0, fillWidth, getHeight() / 2);
		progressTopDrawable.draw(canvas);
		progressBottomDrawable.setBounds(0, getHeight() / 2, fillWidth, getHeight());
		progressBottomDrawable.draw(canvas);
	}
}
