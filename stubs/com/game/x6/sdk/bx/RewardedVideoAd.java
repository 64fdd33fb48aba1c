// Stand-in for the U8BX ad framework's handle of a loaded reward video.
package com.game.x6.sdk.bx;

import android.app.Activity;

public interface RewardedVideoAd {
    void show(Activity activity);
}
