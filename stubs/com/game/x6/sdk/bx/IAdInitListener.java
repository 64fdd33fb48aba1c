// Stand-in for the U8BX ad framework's init listener.
package com.game.x6.sdk.bx;

public interface IAdInitListener {
    void onInitSuccess();

    void onInitFailed(String msg);
}
