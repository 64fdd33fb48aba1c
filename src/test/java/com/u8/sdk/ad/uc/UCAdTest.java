/*
 * Drives UCAd directly through the IAd interface against the ad SDK stubs. Every listener callback
 * is recorded as a string in one Events list, so each test can compare the exact order. JUnit
 * makes a new test instance for each test, so each test gets a fresh activity, UCAd and empty
 * Events.
 */
package com.u8.sdk.ad.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dradatia.hero.UnityPlayerActivity;
import com.game.x6.sdk.IAd;
import com.game.x6.sdk.bx.IAdListener;
import com.game.x6.sdk.bx.IRewardedAdListener;
import com.game.x6.sdk.bx.RewardedVideoAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The UC ad plug-in as its host, U8BX, calls it once the activity has started the ad framework. */
@RunWith(RobolectricTestRunner.class)
public class UCAdTest {
    private Activity activity;
    private IAd ad;
    private final Events events = new Events();

    /**
     * One object serves as both listener kinds. The reward-video onLoaded also keeps the
     * RewardedVideoAd so a test can show it later.
     */
    private static class Events extends ArrayList<String> implements IAdListener, IRewardedAdListener {
        RewardedVideoAd loaded;

        @Override public void onFailed(int code, String msg) { add("failed " + code); }
        @Override public void onLoaded() { add("loaded"); }
        @Override public void onLoaded(RewardedVideoAd rewardedVideoAd) { loaded = rewardedVideoAd; add("loaded"); }
        @Override public void onShow() { add("show"); }
        @Override public void onClicked() { add("clicked"); }
        @Override public void onClosed() { add("closed"); }
        @Override public void onSkip() { add("skip"); }
        @Override public void onReward(String itemName, int itemNumber) { add("reward " + itemName + " " + itemNumber); }
    }

    @Before
    public void startAds() {
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        ad = new UCAd(activity);
    }

    @Test
    public void bannerShowsAtTheEdgeAndCloses() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Content already holds the player at index 0, so the banner's container becomes the
        // second child.
        ad.showBannerAd(activity, "banner-1", Gravity.BOTTOM, events);

        assertEquals(2, content.getChildCount());
        ViewGroup container = (ViewGroup) content.getChildAt(1);
        // Only the vertical bits of the gravity are compared, so a horizontal gravity that UCAd
        // adds does not fail the check.
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity & Gravity.VERTICAL_GRAVITY_MASK);
        // In the stub banner, attaching to the window fires onShow, so "show" follows "loaded".
        assertTrue(container.getChildAt(0).isAttachedToWindow());
        container.getChildAt(0).performClick();
        assertEquals(Arrays.asList("loaded", "show", "clicked"), events);

        ad.closeBannerAd(activity);
        assertEquals(1, content.getChildCount());
        // Closing the banner removes the whole container from content, not just the ad view.
        assertNull(container.getParent());
    }

    @Test
    public void popupLoadsShowsAndClosesOrFails() {
        ad.showPopupAd(activity, "pop-1", events);
        // An empty id fails the load, and UCAd reports it as 56 rather than the SDK's own code of
        // 40001.
        ad.showPopupAd(activity, "", events);

        assertEquals(Arrays.asList("loaded", "show", "closed", "failed 56"), events);
    }

    @Test
    public void loadedRewardVideoRewardsTheGivenItemWhenShown() {
        // Loading only reports "loaded"; nothing shows until the kept ad's show is called.
        ad.loadRewardVideoAd(activity, "video-1", "gem", 3, events);
        assertEquals(Arrays.asList("loaded"), events);
        RewardedVideoAd first = events.loaded;
        ad.loadRewardVideoAd(activity, "", "gold", 5, events);

        // The reward uses the item name and count given at load (gem, 3), not the stub's amount of
        // 1, and the failed second load leaves the first ad usable.
        first.show(activity);
        assertEquals(Arrays.asList("loaded", "failed 56", "show", "reward gem 3", "closed"), events);
    }

    @Test
    public void supportsOnlyTheListedMethods() {
        for (String method : new String[] {"showBannerAd", "showRewardVideoAd", "loadRewardVideoAd", "showPopupAd"}) {
            assertTrue(method, ad.isSupportMethod(method));
        }
        assertFalse(ad.isSupportMethod("closeBannerAd"));
        // Names are matched exactly, so a name in another case, or one not on the list, is
        // unsupported.
        assertFalse(ad.isSupportMethod("showsplashad"));
    }
}
