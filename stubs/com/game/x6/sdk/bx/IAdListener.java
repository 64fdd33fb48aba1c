// Stand-in for the U8BX ad framework's listener of one ad.
package com.game.x6.sdk.bx;

public interface IAdListener {
    void onFailed(int code, String msg);

    void onLoaded();

    void onShow();

    void onClicked();

    void onClosed();

    void onSkip();
}
