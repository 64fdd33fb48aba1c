// Stand-in for the UC ad SDK's reward video: a show plays it through at once and grants the reward.
package cn.sirius.nga.ad;

import android.app.Activity;
import android.os.Bundle;

public class NGRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardArrived(boolean rewardVerify, int rewardAmount, Bundle extra);

        void onSkippedVideo();
    }

    private RewardAdInteractionListener listener;

    public NGMediationManager getMediationManager() {
        return new NGMediationManager();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        listener.onAdShow();
        listener.onRewardArrived(true, 1, new Bundle());
        listener.onVideoComplete();
        listener.onAdClose();
    }
}
