/*
 * Detects a notch through HwNotchSizeUtil, loaded by reflection from the context's class loader,
 * and reads its height only when a notch is reported.
 */
package com.utils.heronotch;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;

public class NotchHuaWei extends NotchBase
{
	public NotchHuaWei(Context context) {
		super(context);
	}

	@Override
	protected void Init() {
		try {
			Class<?> HwNotchSizeUtil = _context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
			Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
			_hasNotch = (boolean) get.invoke(HwNotchSizeUtil);
			if(_hasNotch) {
				Method getSize = HwNotchSizeUtil.getMethod("getNotchSize");
				int[] result = (int[]) getSize.invoke(HwNotchSizeUtil);
				// Only a two-element array is accepted, and its second entry is taken as the
				// height; any other result leaves the height at 0.
				if(result != null && result.length == 2) {
					_notchHeight = result[1];
				}
			}
		} catch (Exception e) {
			Log.e("Notch", e.toString());
		}
		_isInit = true;
	}
}
