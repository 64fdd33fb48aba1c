/*
 * Detects a display cutout from the window insets of the activity passed as context. It fills
 * NotchBase's _hasNotch and _notchHeight and then sets _isInit. Init returns before the result is
 * known, so callers must wait for _isInit, which turns true only after the main looper runs the
 * posted task.
 */
package com.utils.heronotch;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.View;

public class NotchAndroidP extends NotchBase
{
	public NotchAndroidP(Context context) {
		super(context);
	}

	@Override
	protected void Init() {
		try {
			// The cutout is known only once the window is laid out, so it is read, and init marked
			// done, from a task posted to the activity's decor view.
			final View decorView = ((Activity) _context).getWindow().getDecorView();
			decorView.post(new Runnable() {
				@Override
				public void run() {
					// Only the cutout's top safe inset is used as the height. With no cutout, both
					// fields keep their earlier values, which the tests read as false and 0.
					DisplayCutout cutout = decorView.getRootWindowInsets().getDisplayCutout();
					if(cutout != null) {
						_hasNotch = true;
						_notchHeight = cutout.getSafeInsetTop();
					}
					_isInit = true;
				}
			});
		} catch (Exception e) {
			// Not an activity: no window to read, so the defaults stay.
			Log.e("Notch", e.toString());
			_isInit = true;
		}
	}
}
