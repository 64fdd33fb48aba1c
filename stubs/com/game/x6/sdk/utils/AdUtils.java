// Stand-in for the U8BX ad framework's view helpers.
package com.game.x6.sdk.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AdUtils {
    /** Adds a banner container over the activity's content at the edge that pos names (Gravity.TOP or Gravity.BOTTOM). */
    public static ViewGroup generateBannerViewContainer(Activity activity, int pos) {
        FrameLayout container = new FrameLayout(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, pos | Gravity.CENTER_HORIZONTAL);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(container, params);
        return container;
    }

    public static void destroySelf(View view) {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
