/*
 * Asks FtFeature, loaded by reflection, whether the notch feature flag is supported, and uses a
 * fixed height when it is.
 */
package com.utils.heronotch;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;

public class NotchVivo extends NotchBase
{
	public static final int VIVO_NOTCH = 0x00000020;//是否有刘海
	public static final int VIVO_FILLET = 0x00000008;//是否有圆角

	public NotchVivo(Context context) {
		super(context);
	}

	@Override
	protected void Init() {
		try {
			Class<?> FtFeature = _context.getClassLoader().loadClass("android.util.FtFeature");
			Method method = FtFeature.getMethod("isFeatureSupport", int.class);
			// Invoked statically with the class as receiver and the notch flag as the single int
			// argument.
			_hasNotch = (boolean) method.invoke(FtFeature, VIVO_NOTCH);
			if(_hasNotch) {
				// The height is a constant, not read from the device.
				_notchHeight = 32;
			}
		} catch (Exception e) {
			Log.e("Notch", e.toString());
		}
		_isInit = true;
	}
}
