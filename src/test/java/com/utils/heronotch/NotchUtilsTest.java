/*
 * Checks that NotchUtils picks NotchAndroidP for an activity and completes init only after the
 * main looper has run. It also checks that the detectors based on a system property and on a
 * package feature read their flags through Robolectric's shadows.
 */
package com.utils.heronotch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

@RunWith(RobolectricTestRunner.class)
public class NotchUtilsTest {
    @Test
    public void androidPReadsTheCutoutOnceTheWindowIsLaidOut() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NotchUtils.init(activity);
        assertTrue(NotchUtils.notch instanceof NotchAndroidP);
        // Init is posted to the decor view, so it is not done yet; idling the main looper runs the
        // posted task.
        assertFalse(NotchUtils.isInitDone());

        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(NotchUtils.isInitDone());
        // Robolectric's window reports no cutout here, so there is no notch and the height is 0.
        assertFalse(NotchUtils.hasNotch());
        assertEquals(0, NotchUtils.getNotchHeight());
    }

    @Test
    public void makersDetectorsReadTheirFlags() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(new NotchXiaoMi(context).hasNotch());
        // The override affects only later reads, so only the detector created after it sees a
        // notch.
        ShadowSystemProperties.override("ro.miui.notch", "1");
        assertTrue(new NotchXiaoMi(context).hasNotch());

        shadowOf(context.getPackageManager()).setSystemFeature("com.oppo.feature.screen.heteromorphism", true);
        NotchOppo oppo = new NotchOppo(context);
        assertTrue(oppo.hasNotch());
        // The feature flag alone is enough for a notch and for a height of 80.
        assertEquals(80, oppo.getNotchHeight());
    }
}
