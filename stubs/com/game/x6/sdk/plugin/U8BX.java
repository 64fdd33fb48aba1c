// Stand-in for the U8BX ad framework, the host of the ad plug-in: init sets BXMgr's params (the
// manifest meta-data when none are given), builds the plug-in named by the BX_AD_PLUGIN setting and
// hands its init result to the listener; ads go to the plug-in where it supports them.
package com.game.x6.sdk.plugin;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.game.x6.sdk.IAd;
import com.game.x6.sdk.bx.IAdInitListener;
import com.game.x6.sdk.bx.IRewardVideoAdListener;
import com.u8.sdk.U8SDK;

public class U8BX {
    private static U8BX instance;
    private IAdInitListener initListener;
    private IAd plugin;

    public static U8BX getInstance() {
        if (instance == null) {
            instance = new U8BX();
        }
        return instance;
    }

    public void init(Activity activity, IAdInitListener listener, Bundle params) {
        initListener = listener;
        if (params == null) {
            params = U8SDK.getInstance().getMetaData();
        }
        BXMgr.getInstance().setAdParams(params);
        plugin = null;
        try {
            plugin = (IAd) Class.forName(params.getString("BX_AD_PLUGIN"))
                    .getConstructor(Activity.class).newInstance(activity);
        } catch (Exception e) {
            Log.e("U8BX", "no ad plug-in: " + e);
            onInitFailed("no ad plug-in");
        }
    }

    public void onInitSuccess() {
        initListener.onInitSuccess();
    }

    public void onInitFailed(String msg) {
        initListener.onInitFailed(msg);
    }

    public void showRewardVideoAd(Activity activity, String adId, String itemName, int itemNumber, IRewardVideoAdListener listener) {
        if (plugin == null || !plugin.isSupportMethod("showRewardVideoAd")) {
            listener.onFailed(-1, "reward video is not supported");
            return;
        }
        plugin.showRewardVideoAd(activity, adId, itemName, itemNumber, listener);
    }
}
