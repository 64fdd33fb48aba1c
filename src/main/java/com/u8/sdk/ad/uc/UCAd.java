/*
 * Adapts the game's IAd interface to the UCAdSDK singleton, which wraps NGAdSdk. The constructor
 * starts SDK initialization with the given Activity. Banner, popup and reward video calls are then
 * forwarded unchanged to the singleton. Splash and native loading do nothing, and bindAdToView
 * always returns false. Callers should therefore check isSupportMethod, which reports only the
 * four names in supportedMethods.
 */
package com.u8.sdk.ad.uc;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.game.x6.sdk.IAd;
import com.game.x6.sdk.bx.IAdListener;
import com.game.x6.sdk.bx.INativeAdListener;
import com.game.x6.sdk.bx.IRewardVideoAdListener;
import com.game.x6.sdk.bx.IRewardedAdListener;
import com.game.x6.sdk.bx.NativeAdData;
import com.u8.sdk.utils.Arrays;

import java.util.List;

public class UCAd implements IAd{
    private Activity context;
    /**
     * The names isSupportMethod answers true for. A method missing from this list, such as
     * closeBannerAd, is reported as unsupported even though it is implemented below.
     */
    private String[] supportedMethods = {
            "showBannerAd",
            "showRewardVideoAd",
            "loadRewardVideoAd",
            "showPopupAd"
    };

    /**
     * The init result is not returned here; it arrives later through U8BX callbacks raised by
     * UCAdSDK.initSDK.
     */
    public UCAd(Activity context){
        this.context = context;
        UCAdSDK.getInstance().initSDK(context);
    }


    @Override
    public void showBannerAd(Activity activity, String adId, int pos, IAdListener adListener) {
        // pos is turned into a container by UCAdSDK on the main thread before the ad is requested.
        UCAdSDK.getInstance().showBannerAd(activity, adId, pos, adListener);
    }

    @Override
    public void showBannerAd(Activity activity, String adId, ViewGroup container, IAdListener adListener) {
        UCAdSDK.getInstance().showBannerAd(activity, adId, container, adListener);
    }

    @Override
    public void closeBannerAd(Activity activity) {
        UCAdSDK.getInstance().closeBannerAd(activity);
    }

    @Override
    public void showSplashAd(Activity activity, String adId, IAdListener adListener) {

    }

    @Override
    public void showPopupAd(Activity activity, String adId, IAdListener adListener) {
        UCAdSDK.getInstance().showPopupAd(activity, adId, adListener);
    }

    @Override
    public void showRewardVideoAd(Activity activity, String adId, String itemName, int itemNumber, IRewardVideoAdListener videoAdListener) {
        UCAdSDK.getInstance().showRewardVideoAd(activity, adId, itemName, itemNumber, videoAdListener);
    }

    @Override
    public void loadRewardVideoAd(Activity activity, String adId, String itemName, int itemNumber, IRewardedAdListener rewardedAdListener) {
        UCAdSDK.getInstance().loadRewardVideoAd(activity, adId, itemName, itemNumber, rewardedAdListener);
    }

    @Override
    public void loadNativeAd(Activity activity, String adId, INativeAdListener nativeAdListener) {

    }

    @Override
    public boolean bindAdToView(Activity activity, String adId, NativeAdData adObject, ViewGroup adContainer, List<View> clickViewList, View closeView, IAdListener adListener) {
        return false;
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        // The answer depends only on the fixed supportedMethods array, so it never changes at
        // runtime.
        return Arrays.contain(this.supportedMethods, methodName);
    }
}
