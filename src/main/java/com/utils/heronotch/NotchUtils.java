/*
 * Chooses one NotchBase subclass for the device, keeps it in a shared static field, and answers
 * height, presence and readiness queries from it. Call init first; before that, or when no
 * subclass applies, the queries return 0, false and true.
 */
package com.utils.heronotch;

import android.content.Context;
import android.os.Build;
import android.util.Log;

public class NotchUtils
{
	enum NotchType {
		NONE,
		AndroidP,
		HuaWei,
		XiaoMi,
		OPPO,
		VIVO
	}

	static NotchBase notch = null;

	public static int getNotchHeight()
	{
		if(notch==null)
		{
			return 0;
		}
		return notch.getNotchHeight();
	}

	private static NotchType getNotchType() {
		// The API-level check comes first, so on P or later every manufacturer gets NotchAndroidP.
		if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
			return NotchType.AndroidP;
		}
		// Upper-casing makes the substring checks case-insensitive; for example, "Xiaomi" becomes
		// "XIAOMI" and selects XiaoMi.
		String phoneUpperModel = android.os.Build.MANUFACTURER.toUpperCase();
		Log.i("Notch", "phoneUpperModel:" + phoneUpperModel);
		if(phoneUpperModel.contains("HUAWEI")) {
			return NotchType.HuaWei;
		} else if(phoneUpperModel.contains("XIAOMI")) {
			return NotchType.XiaoMi;
		} else if(phoneUpperModel.contains("OPPO")) {
			return NotchType.OPPO;
		} else if(phoneUpperModel.contains("VIVO")) {
			return NotchType.VIVO;
		}
		return NotchType.NONE;
	}

	public static boolean hasNotch()
	{
		if(notch==null)
		{
			return false;
		}
		return notch.hasNotch();
	}

	public static void init(Context context)
	{
		NotchType notchType = getNotchType();
		// Returning early leaves any previously built instance in place.
		if(notchType == NotchType.NONE) {
			return;
		}
		switch (notchType)
		{
			case OPPO:
			{
				notch = new NotchOppo(context);
			}
			break;
			case VIVO:
			{
				notch = new NotchVivo(context);
			}
			break;
			case HuaWei:
			{
				notch = new NotchHuaWei(context);
			}
			break;
			case AndroidP:
			{
				notch = new NotchAndroidP(context);
			}
			break;
			case XiaoMi:
			{
				notch = new NotchXiaoMi(context);
			}
			break;
			default:
			{
			}
			break;
		}
		// Every non-NONE case assigns notch, so it is set here.
		Log.e("Notch", "init .... "+notch.toString());
	}

	public static boolean isInitDone()
	{
		if(notch==null)
		{
			return true;
		}
		return notch.IsInit();
	}
}
