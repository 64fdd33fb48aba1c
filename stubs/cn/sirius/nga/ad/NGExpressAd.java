// Stand-in for the UC ad SDK's banner: its view is a plain solid placeholder, shown once attached
// to a window and clicked when tapped.
package cn.sirius.nga.ad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import cn.sirius.nga.dislike.NGAdDislike;

public class NGExpressAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);
    }

    private final View view;
    private ExpressAdInteractionListener listener;

    NGExpressAd(Context context) {
        view = new View(context);
        view.setBackgroundColor(Color.rgb(255, 193, 7));
        view.setMinimumHeight(150);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) listener.onAdShow(v, 0);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onAdClicked(v, 0);
            }
        });
    }

    public NGMediationManager getMediationManager() {
        return new NGMediationManager();
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    // The placeholder offers no dislike choice, so the callback is never called.
    public void setDislikeCallback(Activity activity, NGAdDislike.DislikeInteractionCallback callback) {
    }

    public void uploadDislikeEvent(String event) {
    }

    public View getExpressAdView() {
        return view;
    }

    public void destroy() {
        listener = null;
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
