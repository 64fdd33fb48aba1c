// Stand-in for the U8BX ad framework's listener of a reward video that is loaded to be shown later.
package com.game.x6.sdk.bx;

public interface IRewardedAdListener {
    void onFailed(int code, String msg);

    void onLoaded(RewardedVideoAd rewardedVideoAd);

    void onShow();

    void onClicked();

    void onClosed();

    void onSkip();

    void onReward(String itemName, int itemNumber);
}
