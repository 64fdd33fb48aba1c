// Stand-in for Unity's player view: a plain solid FrameLayout that runs no game. Messages to the
// game and the lifecycle and input calls it is handed are logged under the tag "Unity".
package com.unity3d.player;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    private static final String TAG = "Unity";

    /**
     * Ignores the lifecycle listener, so it is never called, unlike Unity, which reports unload
     * and quit through it.
     */
    public UnityPlayer(Context context, IUnityPlayerLifecycleEvents lifecycleEvents) {
        super(context);
        setBackgroundColor(Color.rgb(34, 40, 49));
        setFocusable(true);
    }

    /**
     * Only logs; Unity delivers the message to that method of that GameObject.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i(TAG, gameObject + "." + method + "(" + message + ")");
    }

    private static boolean handed(String call) {
        Log.d(TAG, call);
        return true;
    }

    public void newIntent(Intent intent) { handed("newIntent"); }

    public void onStart() { handed("onStart"); }

    public void onStop() { handed("onStop"); }

    public void onResume() { handed("onResume"); }

    public void onPause() { handed("onPause"); }

    public void windowFocusChanged(boolean hasFocus) { handed("windowFocusChanged " + hasFocus); }

    public void destroy() { handed("destroy"); }

    public void configurationChanged(Configuration newConfig) { handed("configurationChanged"); }

    public void lowMemory() { handed("lowMemory"); }

    public boolean injectEvent(KeyEvent event) { return handed("injectEvent " + event.getKeyCode()); }

    @Override public boolean onKeyUp(int keyCode, KeyEvent event) { return handed("onKeyUp " + keyCode); }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) { return handed("onKeyDown " + keyCode); }

    @Override public boolean onTouchEvent(MotionEvent event) { return handed("onTouchEvent"); }

    @Override public boolean onGenericMotionEvent(MotionEvent event) { return handed("onGenericMotionEvent"); }
}
