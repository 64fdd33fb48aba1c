// Stand-in for the UC ad SDK (an ad service that can't be had here): init fails without an app id,
// start fails before init, and the ad manager builds loaders whose ads are plain placeholders.
package cn.sirius.nga;

import android.content.Context;

import cn.sirius.nga.config.NGAdConfig;

public class NGAdSdk {
    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static NGAdConfig config;

    public static void init(Context context, NGAdConfig adConfig, Callback callback) {
        if (adConfig.getAppId() == null || adConfig.getAppId().isEmpty()) {
            callback.fail(4000, "app id is empty");
            return;
        }
        config = adConfig;
        callback.success();
    }

    public static void start(Callback callback) {
        if (config == null) {
            callback.fail(4001, "sdk is not initialised");
            return;
        }
        callback.success();
    }

    public static NGAdManager getAdManager() {
        return new NGAdManager();
    }
}
