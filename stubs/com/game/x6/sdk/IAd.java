// Stand-in for the U8BX ad framework's plug-in interface: what the host calls on an ad plug-in.
package com.game.x6.sdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.game.x6.sdk.bx.IAdListener;
import com.game.x6.sdk.bx.INativeAdListener;
import com.game.x6.sdk.bx.IRewardVideoAdListener;
import com.game.x6.sdk.bx.IRewardedAdListener;
import com.game.x6.sdk.bx.NativeAdData;

import java.util.List;

public interface IAd {
    void showBannerAd(Activity activity, String adId, int pos, IAdListener adListener);

    void showBannerAd(Activity activity, String adId, ViewGroup container, IAdListener adListener);

    void closeBannerAd(Activity activity);

    void showSplashAd(Activity activity, String adId, IAdListener adListener);

    void showPopupAd(Activity activity, String adId, IAdListener adListener);

    void showRewardVideoAd(Activity activity, String adId, String itemName, int itemNumber, IRewardVideoAdListener videoAdListener);

    void loadRewardVideoAd(Activity activity, String adId, String itemName, int itemNumber, IRewardedAdListener rewardedAdListener);

    void loadNativeAd(Activity activity, String adId, INativeAdListener nativeAdListener);

    boolean bindAdToView(Activity activity, String adId, NativeAdData adObject, ViewGroup adContainer, List<View> clickViewList, View closeView, IAdListener adListener);

    boolean isSupportMethod(String methodName);
}
