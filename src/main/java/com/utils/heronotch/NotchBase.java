/*
 * Abstract base for per-vendor screen-notch detection: the constructor stores the context, then
 * calls the overridable Init, which subclasses use to fill the notch flag and height and mark
 * initialization done.
 */
package com.utils.heronotch;

import android.content.Context;

public abstract class NotchBase 
{
	protected Context _context;
	protected int _notchHeight = 0;
	protected boolean _hasNotch = false;
	protected boolean _isInit = false;

	public NotchBase(Context context) {
		_context = context;
		// Init runs inside the constructor, so a subclass override executes before the subclass
		// constructor body; _context is assigned first so overrides can use it.
		Init();
	}

	protected void Init() {
		_isInit = true;
	}

	public void DisplayFullScreen()
	{
	}

	public boolean IsInit()
	{
		return _isInit;
	}

	public int getNotchHeight() {
		return _notchHeight;
	}

	public boolean hasNotch() {
		return _hasNotch;
	}
}
