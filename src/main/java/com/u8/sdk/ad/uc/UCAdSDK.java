/*
 * Wraps NGAdSdk for banner, full-screen popup and rewarded video ads behind one lazily created
 * singleton. initSDK reads the app id from the BXMgr ad params, builds a config with a privacy
 * controller and initializes the SDK. On success it starts the SDK on the UI thread and reports
 * the outcome to U8BX. Each show or load call creates a native loader and builds an AdPlacement
 * from the ad id, plus the current screen orientation for videos. It then relays the SDK callbacks
 * to the caller's listener. The current banner, its container and the latest popup and video ads
 * are kept in fields, so a new request replaces the previous one.
 */
package com.u8.sdk.ad.uc;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import cn.sirius.nga.NGAdSdk;
import cn.sirius.nga.ad.NGAdBase;
import cn.sirius.nga.ad.NGExpressAd;
import cn.sirius.nga.ad.NGFullScreenVideoAd;
import cn.sirius.nga.ad.NGRewardVideoAd;
import cn.sirius.nga.config.AdPlacement;
import cn.sirius.nga.config.LocationProvider;
import cn.sirius.nga.config.NGAdConfig;
import cn.sirius.nga.config.NGCustomController;
import cn.sirius.nga.dislike.NGAdDislike;

import com.game.x6.sdk.bx.IAdListener;
import com.game.x6.sdk.bx.IRewardVideoAdListener;
import com.game.x6.sdk.bx.IRewardedAdListener;
import com.game.x6.sdk.bx.RewardedVideoAd;
import com.game.x6.sdk.plugin.BXMgr;
import com.game.x6.sdk.plugin.U8BX;
import com.game.x6.sdk.utils.AdUtils;
import com.u8.sdk.U8SDK;

import java.util.List;

public class UCAdSDK {
    /**
     * One shared instance; every UCAd reaches the SDK through it, so the banner, popup and video
     * fields below are shared by all of them.
     */
    private static UCAdSDK instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static UCAdSDK getInstance() {
        if(instance == null) {
            instance = new UCAdSDK();
        }
        return instance;
    }

    /**
     * The view group now holding the banner. It is destroyed before each new banner and on close,
     * and emptied when the user picks a dislike option.
     */
    private ViewGroup bannerContainer;
    private NGFullScreenVideoAd popAd;
    private NGRewardVideoAd videoAd;
    /**
     * The first ad from the last successful banner load. It is destroyed and cleared before a new
     * banner request and in closeBannerAd.
     */
    private NGExpressAd mBannerAd;
    private String appID;
    private String orientation;
    /**
     * A fresh loader is assigned for every banner request, replacing the previous one.
     */
    private NGAdBase bannerController;

    /**
     * Must run before the config is built, because setAppId reads this field while the builder
     * chain is evaluated.
     */
    private void parseSDKParams(){
        appID = BXMgr.getInstance().getAdParams().getString("UC_AD_APP_ID");
    }

    public void initSDK(final Activity context) {
        try {
            parseSDKParams();

            // The controller denies location and phone-state access. It allows Wi-Fi state,
            // external write, OAID, Android ID and audio recording, does not limit personal ads
            // and enables programmatic recommendation. Getters that return super keep the SDK's
            // default values.
            NGAdConfig config = new NGAdConfig.Builder()
                    .setAppId(appID)
                    .setDebug(true)
                    .setCustomController(new NGCustomController(){
                        @Override
                        public boolean isCanUseLocation() {
                            return false;
                        }

                        @Override
                        public LocationProvider getLocation() {
                            return super.getLocation();
                        }

                        @Override
                        public boolean alist() {
                            return super.alist();
                        }

                        @Override
                        public boolean isCanUsePhoneState() {
                            return false;
                        }

                        @Override
                        public String getDevImei() {
                            return super.getDevImei();
                        }

                        @Override
                        public boolean isCanUseWifiState() {
                            return true;
                        }

                        @Override
                        public String getMacAddress() {
                            return super.getMacAddress();
                        }

                        @Override
                        public boolean isCanUseWriteExternal() {
                            return true;
                        }

                        @Override
                        public boolean isCanUseOaid() {
                            return true;
                        }

                        @Override
                        public String getDevOaid() {
                            return super.getDevOaid();
                        }

                        @Override
                        public boolean isCanUseAndroidId() {
                            return true;
                        }

                        @Override
                        public String getAndroidId() {
                            return super.getAndroidId();
                        }

                        @Override
                        public boolean isCanUsePermissionRecordAudio() {
                            return true;
                        }

                        @Override
                        public List<String> getCustomAppList() {
                            return super.getCustomAppList();
                        }

                        @Override
                        public boolean isLimitPersonalAds() {
                            return false;
                        }

                        @Override
                        public boolean isProgrammaticRecommend() {
                            return true;
                        }

                        @Override
                        public List<String> getCustomDevImeis() {
                            return super.getCustomDevImeis();
                        }
                    })
                    .build();
            // Init success is reported to U8BX before start runs. Start is posted to the UI thread
            // and its result is only logged, so a start failure never reaches U8BX.
            NGAdSdk.init(context, config, new NGAdSdk.Callback(){
                @Override
                public void success() {
                    Log.d("U8SDK", "uc ad init success");
                    U8BX.getInstance().onInitSuccess();
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            NGAdSdk.start(new NGAdSdk.Callback() {
                                @Override
                                public void success() {
                                    Log.d("U8SDK", "uc ad sdk start success...");
                                }

                                @Override
                                public void fail(int code, String msg) {
                                    Log.e("U8SDK", "uc ad sdk start failed. code:" + code +";msg:" + msg);
                                }
                            });
                        }
                    });
                }

                @Override
                public void fail(int code, String msg) {
                    // Both init failure paths send the same message to U8BX; the SDK's code and
                    // msg appear only in the log.
                    Log.e("U8SDK", "uc ad init failed. code:" + code +";msg:" + msg);
                    U8BX.getInstance().onInitFailed("ad sdk init failed");
                }
            });

        }catch (Exception e){
            // Exceptions thrown while building the config or calling init are reported to U8BX the
            // same way as a failed init callback.
            Log.e("U8SDK", "uc ad sdk init failed with exception");
            U8BX.getInstance().onInitFailed("ad sdk init failed");
            e.printStackTrace();
        }
    }


    /**
     * The container overload is called from inside the posted Runnable, so its cleanup of the old
     * banner and its load request also start on the main thread.
     */
    public void showBannerAd(final Activity context, final String adId, final int pos, final IAdListener listener) {
        // the banner container is created and filled on the main thread
        U8SDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                showBannerAd(context, adId, AdUtils.generateBannerViewContainer(context, pos), listener);
            }
        });
    }

    /**
     * Each field is checked for null first, so calling this with no banner, or calling it twice,
     * does nothing. The activity argument is not used.
     */
    public void closeBannerAd(Activity context) {
        if (bannerContainer != null) {
            AdUtils.destroySelf(bannerContainer);
            bannerContainer = null;
        }

        if(mBannerAd != null){
            mBannerAd.destroy();
            mBannerAd = null;
        }
    }


    /**
     * The old banner is torn down before the new container is stored, so at most one banner is
     * held. The load callback writes into whatever bannerContainer holds when it runs, not
     * necessarily the container passed to this call.
     */
    public void showBannerAd(final Activity context, String adId, ViewGroup container, IAdListener listener) {
        //remove old banner
        if (bannerContainer != null) {
            AdUtils.destroySelf(bannerContainer);
            bannerContainer = null;
        }

        if(mBannerAd != null){
            mBannerAd.destroy();
            mBannerAd = null;
        }

        bannerContainer = container;
        bannerController = NGAdSdk.getAdManager().createAdNative(context);

        // Besides the ad id, the placement asks for a 1920 by 1080 image size for the express
        // banner.
        AdPlacement bannerP = new AdPlacement.Builder()
                .setCodeId(adId) //广告位ID
                .setImageAcceptedSize(1920, 1080)
                .build();

        bannerController.loadBannerExpressAd(bannerP, new NGAdBase.ExpressAdListener(){
            @Override
            public void onError(int code, String msg) {
                Log.e("U8SDK", "uc banner ad load failed. code:" + code +";msg:" + msg);
                // Load errors are mapped to code 56, the same code the popup and video loaders
                // use. The SDK's own code is only logged.
                listener.onFailed(56, "banner ad load failed");
            }

            @Override
            public void onExpressAdLoad(List<NGExpressAd> list) {
                // Only the first ad in the list is used. A null or empty list is treated as a
                // failure with code 56.
                if(list != null && list.size() > 0){
                    Log.d("U8SDK", "banner load success");
                    mBannerAd = list.get(0);
                    // onLoaded fires before the readiness check. If the mediation manager is
                    // missing or not ready, the caller gets loaded but no show, no click or
                    // dislike callbacks are attached, and nothing is added to the container.
                    listener.onLoaded();
                    if(mBannerAd.getMediationManager() == null || !mBannerAd.getMediationManager().isReady()){
                        Log.e("U8SDK", "banner ad is not ready...");
                        return;
                    }

                    mBannerAd.setExpressInteractionListener(new NGExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int i) {
                            listener.onClicked();
                        }

                        @Override
                        public void onAdShow(View view, int i) {
                            listener.onShow();
                        }
                    });
                    mBannerAd.setDislikeCallback(context, new NGAdDislike.DislikeInteractionCallback() {
                        @Override
                        public void onShow() {

                        }

                        @Override
                        public void onSelected(int i, String s, boolean b) {
                            // Picking a dislike option only empties the container. mBannerAd stays
                            // alive until closeBannerAd or the next banner request destroys it.
                            if(bannerContainer != null){
                                bannerContainer.removeAllViews();
                            }
                            Log.d("U8SDK", "banner closed");
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    // Called once per loaded banner, after the interaction and dislike callbacks
                    // are attached and before the view is inserted.
                    mBannerAd.uploadDislikeEvent("mediation_dislike_event");
                    View bannerView = mBannerAd.getExpressAdView();
                    // The view is added only if a container is still present. A closeBannerAd
                    // between the request and the load leaves the ad loaded but not displayed.
                    if (bannerView !=null && bannerContainer != null) {
                        bannerContainer.removeAllViews();
                        bannerContainer.addView(bannerView);
                    }
                }else{
                    Log.d("U8SDK", "banner load success, but list is null");
                    listener.onFailed(56, "no ad loaded");
                }
            }
        });

    }

    /**
     * The previous popup reference is only dropped, not destroyed, unlike the banner path.
     */
    public void showPopupAd(final Activity context, String adId, IAdListener listener){
        if(popAd != null){
            popAd = null;
        }

        // 1 = portrait, 2 = landscape
        int ori = 1;
        Configuration configuration = context.getResources().getConfiguration();
        if (configuration != null) {
            // Every orientation other than landscape, including undefined or square, falls to the
            // default and maps to 1. A landscape game gets 2.
            switch (configuration.orientation) {
                case Configuration.ORIENTATION_LANDSCAPE:
                    ori = 2;
                    break;
                case Configuration.ORIENTATION_PORTRAIT:
                default:
                    ori = 1;
                    break;
            }
        }

        // A new loader is created per popup request and is reachable only through this call's
        // callback.
        NGAdBase adBaseLoader = NGAdSdk.getAdManager().createAdNative(context);

        AdPlacement popP = new AdPlacement.Builder()
                .setCodeId(adId) //广告位ID
                .setOrientation(ori)
                .build();


        // The popup is shown automatically once it is cached; callers have no separate show step.
        adBaseLoader.loadFullScreenVideoAd(popP, new NGAdBase.FullScreenVideoAdListener(){
            @Override
            public void onError(int code, String msg) {
                Log.e("U8SDK", "pop ad load failed. code:" + code +";msg:" + msg);
                listener.onFailed(56, "ad load failed");
            }

            @Override
            public void onFullScreenVideoAdLoad(NGFullScreenVideoAd ngFullScreenVideoAd) {
                popAd = ngFullScreenVideoAd;
                Log.d("U8SDK", "pop up ad loaded. wait for cache...");
                // onLoaded is sent at load time, before the video is cached and shown, so listener
                // callbacks continue only after caching.
                listener.onLoaded();
            }

            @Override
            public void onFullScreenVideoCached(NGFullScreenVideoAd ngFullScreenVideoAd) {
                popAd = ngFullScreenVideoAd;
                Log.d("U8SDK", "pop up ad cached");


                // Interaction callbacks are attached at cache time, before the show call, so the
                // first onAdShow can reach the listener.
                popAd.setFullScreenVideoAdInteractionListener(new NGFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        listener.onShow();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        listener.onClicked();
                    }

                    @Override
                    public void onAdClose() {
                        listener.onClosed();
                    }

                    // Completion is not forwarded; only show, click, close and skip reach the
                    // listener.
                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onSkippedVideo() {
                        listener.onSkip();
                    }
                });

                // If the mediation manager is missing or not ready, the cached ad stays in popAd
                // but is never shown, and the listener gets no further callback.
                if(popAd.getMediationManager()==null || !popAd.getMediationManager().isReady()){
                    return;
                }

                popAd.showFullScreenVideoAd(context);
            }
        });
    }

    /**
     * Chains a load with an immediate show. The wrapper shows the ad as soon as it is cached and
     * reports any load or playback failure to the caller as code 57, dropping the original code
     * and message.
     */
    public void showRewardVideoAd(final Activity context, String adId, final String itemName, final int itemNum, final IRewardVideoAdListener listener){
        loadRewardVideoAd(context, adId, itemName, itemNum, new IRewardedAdListener() {
            @Override
            public void onFailed(int code, String s) {
                listener.onFailed(57, "video ad failed.");
            }

            @Override
            public void onLoaded(RewardedVideoAd rewardedVideoAd) {
                // The show implementation ignores this argument and uses the Activity captured at
                // load time. In this path both are the same object.
                rewardedVideoAd.show(context);
            }

            @Override
            public void onShow() {
                listener.onShow();
            }

            @Override
            public void onClicked() {
                listener.onClicked();
            }

            @Override
            public void onClosed() {
                listener.onClosed();
            }

            @Override
            public void onSkip() {
                listener.onSkip();
            }

            @Override
            public void onReward(String name, int num) {
                // The name and count come from the load call, so they equal the itemName and
                // itemNum given to showRewardVideoAd.
                listener.onReward(name, num);
            }
        });
    }

    /**
     * Load errors reach the listener as 56 and playback errors as 57. Unlike the popup, onLoaded
     * is held back until the video is cached, and showing is left to the caller through the
     * returned handle.
     */
    public void loadRewardVideoAd(final Activity context, String adId, final String itemName, final int itemNum, final IRewardedAdListener listener){
        if(videoAd != null){
            videoAd = null;
        }

        // 1 = portrait, 2 = landscape
        int ori = 1;
        // Orientation is read once, at request time, so a rotation after this call does not change
        // the placement.
        Configuration configuration = context.getResources().getConfiguration();
        if (configuration != null) {
            switch (configuration.orientation) {
                case Configuration.ORIENTATION_LANDSCAPE:
                    ori = 2;
                    break;
                case Configuration.ORIENTATION_PORTRAIT:
                default:
                    ori = 1;
                    break;
            }
        }

        NGAdBase adBaseLoader = NGAdSdk.getAdManager().createAdNative(context);

        AdPlacement videoP = new AdPlacement.Builder()
                .setCodeId(adId) //广告位ID
                .setOrientation(ori)
                .build();


        adBaseLoader.loadRewardVideoAd(videoP, new NGAdBase.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.e("U8SDK", "video ad load failed. code:" + code +";msg:" + msg);
                listener.onFailed(56, "ad load failed");
            }

            // This stage is only logged; the listener hears nothing until onRewardVideoCached.
            @Override
            public void onRewardVideoAdLoad(NGRewardVideoAd ngRewardVideoAd) {
                videoAd = ngRewardVideoAd;
                Log.d("U8SDK", "video ad load success... wait cache...");
            }

            @Override
            public void onRewardVideoCached(NGRewardVideoAd ngRewardVideoAd) {
                videoAd = ngRewardVideoAd;
                Log.d("U8SDK", "video ad cache success...");
                // The listener is attached before the handle is handed out, so callbacks are in
                // place before any show.
                videoAd.setRewardAdInteractionListener(new NGRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        listener.onShow();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        listener.onClicked();
                    }

                    @Override
                    public void onAdClose() {
                        listener.onClosed();
                    }

                    // Completion is not forwarded; rewards come only from onRewardArrived.
                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onVideoError() {
                        // This can arrive after onLoaded, so a listener may get onFailed after
                        // already receiving a handle.
                        listener.onFailed(57, "video ad failed");
                    }

                    @Override
                    public void onRewardArrived(boolean rewardValid, int i, Bundle bundle) {
                        Log.d("U8SDK", "onRewardArrived called");
                        // The reward sent is the itemName and itemNum passed to this load, and
                        // only when the SDK's flag says it is valid. Amount and bundle are not used.
                        if(rewardValid){
                            listener.onReward(itemName, itemNum);
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        listener.onSkip();
                    }
                });

                // The handle captures ngRewardVideoAd rather than the videoAd field, so it still
                // shows its own ad after a later load replaces videoAd.
                RewardedVideoAd rva = new RewardedVideoAd(){
                    @Override
                    public void show(Activity activity) {
                        // show plays the ad this handle was loaded with and does nothing if the
                        // mediation manager is not ready. Its activity argument is ignored, and
                        // the ad opens on the Activity given to loadRewardVideoAd.
                        if(!(ngRewardVideoAd.getMediationManager() == null || !ngRewardVideoAd.getMediationManager().isReady())){
                            ngRewardVideoAd.showRewardVideoAd(context);
                        }
                    }
                };

                // The handle is delivered once per cached video; each call to show asks the SDK to
                // play that same ad again.
                listener.onLoaded(rva);
            }
        });
    }
}
