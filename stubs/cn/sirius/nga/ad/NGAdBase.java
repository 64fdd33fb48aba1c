// Stand-in for the UC ad SDK's ad loader: a load with an empty code id fails, any other delivers
// one placeholder ad, loaded and then cached.
package cn.sirius.nga.ad;

import android.content.Context;

import cn.sirius.nga.config.AdPlacement;

import java.util.Collections;
import java.util.List;

public class NGAdBase {
    public static final int ERROR_NO_CODE_ID = 40001;

    public interface ExpressAdListener {
        void onError(int code, String msg);

        void onExpressAdLoad(List<NGExpressAd> list);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoAdLoad(NGFullScreenVideoAd ad);

        void onFullScreenVideoCached(NGFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoAdLoad(NGRewardVideoAd ad);

        void onRewardVideoCached(NGRewardVideoAd ad);
    }

    private final Context context;

    public NGAdBase(Context context) {
        this.context = context;
    }

    private static boolean noCodeId(AdPlacement placement) {
        return placement.getCodeId() == null || placement.getCodeId().isEmpty();
    }

    public void loadBannerExpressAd(AdPlacement placement, ExpressAdListener listener) {
        if (noCodeId(placement)) {
            listener.onError(ERROR_NO_CODE_ID, "code id is empty");
            return;
        }
        listener.onExpressAdLoad(Collections.singletonList(new NGExpressAd(context)));
    }

    public void loadFullScreenVideoAd(AdPlacement placement, FullScreenVideoAdListener listener) {
        if (noCodeId(placement)) {
            listener.onError(ERROR_NO_CODE_ID, "code id is empty");
            return;
        }
        NGFullScreenVideoAd ad = new NGFullScreenVideoAd();
        listener.onFullScreenVideoAdLoad(ad);
        listener.onFullScreenVideoCached(ad);
    }

    public void loadRewardVideoAd(AdPlacement placement, RewardVideoAdListener listener) {
        if (noCodeId(placement)) {
            listener.onError(ERROR_NO_CODE_ID, "code id is empty");
            return;
        }
        NGRewardVideoAd ad = new NGRewardVideoAd();
        listener.onRewardVideoAdLoad(ad);
        listener.onRewardVideoCached(ad);
    }
}
