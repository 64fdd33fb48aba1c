// Stand-in for the UC ad SDK's full-screen (pop-up) ad: a show plays it through at once.
package cn.sirius.nga.ad;

import android.app.Activity;

public class NGFullScreenVideoAd {
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private FullScreenVideoAdInteractionListener listener;

    public NGMediationManager getMediationManager() {
        return new NGMediationManager();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        listener.onAdShow();
        listener.onVideoComplete();
        listener.onAdClose();
    }
}
