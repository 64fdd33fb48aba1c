/*
 * Reports a notch from a package-manager system feature and, if present, uses a fixed height.
 */
package com.utils.heronotch;

import android.content.Context;

public class NotchOppo extends NotchBase
{
	public NotchOppo(Context context) {
		super(context);
	}

	@Override
	protected void Init() {
		_hasNotch = _context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
		if (_hasNotch) {
			// The height is a constant, not measured from the device.
			_notchHeight = 80;
		}
		_isInit = true;
	}
}
