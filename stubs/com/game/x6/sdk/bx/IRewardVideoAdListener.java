// Stand-in for the U8BX ad framework's listener of a reward video that is loaded and shown at once.
package com.game.x6.sdk.bx;

public interface IRewardVideoAdListener extends IAdListener {
    void onReward(String itemName, int itemNumber);
}
