/*
 * Detects a notch from the ro.miui.notch system property and takes the height from a system
 * dimension. All of this runs synchronously inside Init, so the result is ready once Init returns.
 * _isInit is set at the end whether detection worked or threw.
 */
package com.utils.heronotch;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;

public class NotchXiaoMi extends NotchBase
{
	public NotchXiaoMi(Context context) {
		super(context);
	}

	@Override
	protected void Init() {
		try {
			// SystemProperties is hidden, so it is reached by reflection; ro.miui.notch is 1 on
			// notched devices. Where it fails, the exception is logged and the defaults stay.
			Class<?> SystemProperties = _context.getClassLoader().loadClass("android.os.SystemProperties");
			Method getInt = SystemProperties.getMethod("getInt", String.class, int.class);
			// The default of 0 means an unset property gives no notch. invoke returns an Object,
			// and the cast unboxes it to int before the comparison.
			_hasNotch = (int) getInt.invoke(SystemProperties, "ro.miui.notch", 0) == 1;
			if(_hasNotch) {
				// The height is the system's own notch_height dimension.
				int resourceId = _context.getResources().getIdentifier("notch_height", "dimen", "android");
				// getIdentifier gives 0 when the system has no such dimension, and the height then
				// stays unset.
				if(resourceId > 0) {
					_notchHeight = _context.getResources().getDimensionPixelSize(resourceId);
				}
			}
		} catch (Exception e) {
			Log.e("Notch", e.toString());
		}
		// This line sits outside the try, so both the normal path and the failing path end
		// initialised.
		_isInit = true;
	}
}
