/*
 * Exercises UnityPlayerActivity under Robolectric by reading what it leaves in the log. Messages
 * to the game appear under tag Unity with a HeroSdk. prefix, the SDK's calls appear under U8SDK,
 * and player events under Unity. ShadowLog keeps everything logged since launch, so tests take a
 * snapshot with logs and compare only what follows, using since. U8Platform is a shared singleton
 * whose paid flag is reset after each test. metaData edits the installed package's metadata, so
 * keys removed before launch change how the activity starts up.
 */
package com.dradatia.hero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import com.dradatia.tool.QyToolURLActivity;
import com.u8.sdk.platform.U8Platform;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    /**
     * A complete pay request as the game sends it. Tests drop its vip field or replace it
     * entirely, and they check the U8SDK pay line against its productId, productName, price,
     * coinNum and cpOrderId.
     */
    private static final String PAY = "{\"coinNum\":60,\"price\":6,\"cpOrderId\":\"o-1\",\"extension\":\"x\","
            + "\"productId\":\"gem60\",\"productName\":\"60 gems\",\"productDesc\":\"gems\",\"roleID\":\"r1\","
            + "\"roleName\":\"Hero\",\"serverID\":\"3\",\"serverName\":\"S3\",\"vip\":\"0\",\"payNotifyUrl\":\"u\"}";

    /**
     * setPaid changes the U8Platform singleton, so this reset keeps a test that pays from leaving
     * the flag set for the next test.
     */
    @After
    public void unpaid() {
        U8Platform.getInstance().setPaid(false);
    }

    /**
     * setup drives create, start, post-create, resume and visible, so the SDK and ads have already
     * been initialised when a test gets the activity.
     */
    private static UnityPlayerActivity launch() {
        return Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    /**
     * Edits to this Bundle reach the activity, both before launch (the start-up test) and after it
     * (the Media test).
     */
    private static Bundle metaData() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        return shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData;
    }

    /** What the game was sent, as "Method(message)", and what was logged under the given tags, as "tag:message". */
    private static List<String> logs(String... tags) {
        List<String> found = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Messages to the game are checked before the tag filter, so they are kept for any
            // tags, with the prefix stripped: "HeroSdk.InitCallBack(true)" becomes
            // "InitCallBack(true)", never "Unity:HeroSdk...".
            if (item.tag.equals("Unity") && item.msg.startsWith("HeroSdk.")) {
                found.add(item.msg.substring("HeroSdk.".length()));
            } else if (Arrays.asList(tags).contains(item.tag)) {
                found.add(item.tag + ":" + item.msg);
            }
        }
        return found;
    }

    /**
     * This relies on the log only growing, so the entries past before.size() are the new ones.
     * Both lists must come from logs with the same tags, or the offset lands in the wrong place.
     */
    private static List<String> since(List<String> before, List<String> now) {
        return now.subList(before.size(), now.size());
    }

    @Test
    public void startShowsThePlayerAndInitsTheSdkAndAds() {
        UnityPlayerActivity activity = launch();

        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        List<String> logs = logs("sdk");
        assertTrue(logs.contains("InitCallBack(true)"));
        assertTrue(logs.contains("sdk:ad init success"));
        // The ad start line is logged under U8SDK, so it is looked up with that tag.
        assertTrue(logs("U8SDK").contains("U8SDK:uc ad sdk start success..."));
    }

    @Test
    public void startWithoutChannelOrAdAppIdFailsAndRefusesLogin() throws Exception {
        // Both keys are removed before launch because start-up reads them. The failed init then
        // makes Login answer with error 5 instead of a token.
        metaData().remove("U8_CHANNEL");
        metaData().remove("UC_AD_APP_ID");
        UnityPlayerActivity activity = launch();
        activity.ExecuteSDK("Login", "");

        List<String> logs = logs("sdk");
        assertTrue(logs.contains("InitCallBack(false)"));
        assertTrue(logs.contains("sdk:ad init fail"));
        assertTrue(logs.contains("LoginCallBack({\"error\":5, \"msg\": \"1\"})"));
    }

    @Test
    public void lifecycleIsHandedToTheSdkAndPlayerInOrder() {
        ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        UnityPlayerActivity activity = controller.get();
        // The snapshot is taken after setup, so the calls made during launch are left out of the
        // comparison.
        List<String> before = logs("U8SDK", "Unity");
        controller.pause().stop().restart().resume();
        Intent intent = new Intent("again");
        controller.newIntent(intent);
        activity.onConfigurationChanged(new Configuration());
        activity.onActivityResult(7, 1, null);
        activity.onRequestPermissionsResult(8, new String[0], new int[0]);
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_BACKGROUND);
        // Three memory calls produce only two lowMemory entries in the expected list, so one of
        // these calls reaches nothing.
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        activity.onLowMemory();
        activity.onBackPressed();
        controller.destroy();

        // The order within each pair matters. The SDK hears pause, stop, resume, destroy and new
        // intent before the player, but a configuration change reaches the player first. Activity
        // results, permission results and back presses go only to U8SDK, and the SDK gets onStart
        // again after onRestart.
        assertEquals(Arrays.asList("U8SDK:onPause", "Unity:onPause", "U8SDK:onStop", "Unity:onStop",
                "U8SDK:onRestart", "U8SDK:onStart", "Unity:onStart", "U8SDK:onResume", "Unity:onResume",
                "U8SDK:onNewIntent", "Unity:newIntent", "Unity:configurationChanged", "U8SDK:onConfigurationChanged",
                "U8SDK:onActivityResult 7 1", "U8SDK:onRequestPermissionResult 8", "Unity:lowMemory", "Unity:lowMemory",
                "U8SDK:onBackPressed", "U8SDK:onDestroy", "Unity:destroy"), withoutFocus(since(before, logs("U8SDK", "Unity"))));
        // The activity must keep the new intent as its own, so later getIntent calls see it.
        assertEquals(intent, activity.getIntent());
    }

    /**
     * Window focus entries are removed because their number and position are not part of what this
     * test checks.
     */
    private static List<String> withoutFocus(List<String> logs) {
        List<String> kept = new ArrayList<>();
        for (String log : logs) {
            if (!log.startsWith("Unity:windowFocusChanged")) kept.add(log);
        }
        return kept;
    }

    @Test
    public void inputGoesToThePlayerAndUnloadMovesTheTaskBack() {
        UnityPlayerActivity activity = launch();
        List<String> before = logs("Unity");
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
        // An event built from a characters string has key code KEYCODE_UNKNOWN (0) and goes to
        // injectEvent, while the two KEYCODE_A events (29) go to onKeyDown and onKeyUp.
        activity.dispatchKeyEvent(new KeyEvent(0, "hero", 0, 0));
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        activity.onTouchEvent(touch);
        activity.onGenericMotionEvent(touch);

        assertEquals(Arrays.asList("Unity:onKeyDown 29", "Unity:onKeyUp 29", "Unity:injectEvent 0",
                "Unity:onTouchEvent", "Unity:onGenericMotionEvent"), since(before, logs("Unity")));
        // Unloading the player must move the activity's task to the back.
        activity.onUnityPlayerUnloaded();
        assertTrue(shadowOf(activity).isTaskMovedToBack());
    }

    @Test
    public void loginSendsTheGuestTokenAndKeepsTheAccount() throws Exception {
        UnityPlayerActivity activity = launch();
        activity.ExecuteSDK("Login", "");
        activity.ExecuteSDK("Login", "");

        List<String> logins = new ArrayList<>();
        for (String log : logs()) {
            // 14 is the length of "LoginCallBack(", and the last character is the closing
            // parenthesis, so what remains is the JSON body.
            if (log.startsWith("LoginCallBack(")) logins.add(log.substring(14, log.length() - 1));
        }
        JSONObject first = new JSONObject(logins.get(0));
        JSONObject second = new JSONObject(logins.get(1));
        assertTrue(first.getBoolean("newAccount"));
        assertFalse(second.getBoolean("newAccount"));
        // The second login must reuse the account, with the same u8uid and newAccount false, yet
        // receive a fresh token.
        assertEquals(first.getInt("u8uid"), second.getInt("u8uid"));
        assertFalse(first.getString("token").equals(second.getString("token")));
    }

    @Test
    public void logoutSwitchAndQuitAnswerTheGame() {
        UnityPlayerActivity activity = launch();
        List<String> before = logs();
        activity.ExecuteSDK("Logout", "");
        activity.ExecuteSDK("SwitchAccount", "");
        activity.ExecuteSDK("Quit", "");

        // Logout and SwitchAccount give the same answer, LogoutCallBack with no argument.
        assertEquals(Arrays.asList("LogoutCallBack()", "LogoutCallBack()", "QuitCallBack(true)"), since(before, logs()));
    }

    @Test
    public void payAnswersOnlyWhenPaidAndDropsBadJson() {
        UnityPlayerActivity activity = launch();
        List<String> before = logs("U8SDK");
        activity.ExecuteSDK("Pay", PAY);
        U8Platform.getInstance().setPaid(true);
        // Without vip, this request is dropped just like the unparsable one; neither of them adds
        // a line.
        activity.ExecuteSDK("Pay", PAY.replace("\"vip\":\"0\",", ""));
        activity.ExecuteSDK("Pay", "not json");
        activity.ExecuteSDK("Pay", PAY);

        List<String> after = since(before, logs("U8SDK"));
        assertTrue(after.get(0).startsWith("U8SDK:pay productId=gem60 productName=60 gems"));
        assertTrue(after.get(0).contains(" price=6 buyNum=1 coinNum=60 cpOrderId=o-1 "));
        assertTrue(after.get(1).startsWith("U8SDK:pay result. code:11"));
        assertTrue(after.get(3).startsWith("U8SDK:pay result. code:10"));
        assertEquals("PayCallBack({\"status\":\"1\"})", after.get(4));
        // The 5 entries are: the pay line and code 11 for the unpaid request, then the pay line
        // (index 2), code 10 and PayCallBack for the last, paid request.
        assertEquals(5, after.size());
    }

    @Test
    public void accountCenterAndLicenseOpenTheAccountCenter() {
        UnityPlayerActivity activity = launch();
        List<String> before = logs("U8SDK");
        activity.ExecuteSDK("AccountCenter", "");
        activity.ExecuteSDK("License", "");

        // AccountCenter and License both lead to the same SDK call.
        assertEquals(Arrays.asList("U8SDK:showAccountCenter", "U8SDK:showAccountCenter"), since(before, logs("U8SDK")));
    }

    @Test
    public void realNameAnswersAndRegistersOnlyAnAccountNotRealNamed() {
        UnityPlayerActivity activity = launch();
        List<String> before = logs("U8SDK");
        // In the default state the answer is "not real-named, age 0", and only in that case is
        // realNameRegister called. After setRealName(true, 20), the activity answers without
        // registering.
        activity.ExecuteSDK("URealNameInfo", "");
        U8Platform.getInstance().setRealName(true, 20);
        activity.ExecuteSDK("URealNameInfo", "");

        assertEquals(Arrays.asList("AdultCallBack({\"isRealname\":false,\"age\":0})", "U8SDK:realNameRegister",
                "AdultCallBack({\"isRealname\":true,\"age\":20})"), since(before, logs("U8SDK")));
    }

    @Test
    public void rewardAdsRewardAndCloseOrFail() {
        UnityPlayerActivity activity = launch();
        // No tags are asked for, so only messages to the game are compared here.
        List<String> before = logs();
        activity.ExecuteSDK("OfficialAd", "video-1");
        activity.ExecuteSDK("ChannelAd", "");

        assertEquals(Arrays.asList("SDKAdPlayCallBack(2)", "SDKAdPlayCallBack(5)", "SDKAdPlayCallBack(6)"),
                since(before, logs()));
    }

    /**
     * Robolectric records started activities without running them, so this launches
     * QyToolURLActivity with the recorded intent.
     */
    private static QyToolURLActivity openedPage(UnityPlayerActivity activity, String url) {
        activity.ExecuteSDK("ShowURL", url);
        Intent started = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(QyToolURLActivity.class, started).setup().get();
    }

    @Test
    public void showUrlOpensThePageTitledByItsPart() {
        UnityPlayerActivity activity = launch();
        QyToolURLActivity page = openedPage(activity, "https://hero.example/yhxy.html");

        // The title is chosen from the URL's last path part, with yhxy.html and move each giving
        // their own title. The page is forced to portrait.
        assertEquals("用户协议", page.getTitle().toString());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, page.getRequestedOrientation());
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://hero.example/yhxy.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("像素危城-账号转移中心", openedPage(activity, "https://hero.example/move").getTitle().toString());
    }

    @Test
    public void notificationSettingsOpenAndPermissionIsRead() {
        UnityPlayerActivity activity = launch();
        activity.ExecuteSDK("SetNotification", "");
        Intent settings = shadowOf(activity).getNextStartedActivity();

        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
        assertEquals(activity.getPackageName(), settings.getStringExtra("android.provider.extra.APP_PACKAGE"));
        // The answer is a string taken from the notification app-op: the default mode gives "true"
        // and MODE_IGNORED gives "false".
        assertEquals("true", activity.GetSDKData("Notification"));
        AppOpsManager appOps = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode("android:post_notification", activity.getApplicationInfo().uid,
                activity.getPackageName(), AppOpsManager.MODE_IGNORED);
        assertEquals("false", activity.GetSDKData("Notification"));
    }

    @Test
    public void sdkDataGivesChannelAndMedia() throws Exception {
        UnityPlayerActivity activity = launch();

        assertEquals("1", activity.GetSDKData("ChannelNo"));
        assertEquals("10001", activity.GetSDKData("Media"));
        // An unknown key gives an empty string, not null.
        assertEquals("", activity.GetSDKData("Other"));
        metaData().putString("XSDK_CHANNEL_ID", "uc-7");
        // Media follows XSDK_CHANNEL_ID even when the key is put after launch, so the value is
        // read on each call.
        assertEquals("uc-7", activity.GetSDKData("Media"));
    }

    @Test
    public void submitExtraDataReportsTheRoleAndDropsBadJson() {
        UnityPlayerActivity activity = launch();
        List<String> before = logs("U8SDK");
        activity.EventReport("SubmitExtraData", "{\"dataType\":3,\"serverID\":\"3\",\"serverName\":\"S3\",\"roleID\":\"r1\","
                + "\"roleName\":\"Hero\",\"moneyNum\":\"9\",\"roleCreateTime\":100,\"roleLevelUpTime\":200,"
                + "\"vip\":\"1\",\"roleGender\":\"1\"}");
        // A report with only dataType is dropped. The first report has no roleLevel, yet it still
        // goes through with roleLevel=0, so only some missing fields cause a drop.
        activity.EventReport("SubmitExtraData", "{\"dataType\":3}");

        assertEquals(Arrays.asList("U8SDK:submitExtraData dataType=3 serverID=3 serverName=S3 roleID=r1 roleName=Hero"
                + " roleLevel=0 moneyNum=9 roleCreateTime=100 roleLevelUpTime=200 vip=1 roleGender=1"),
                since(before, logs("U8SDK")));
    }

    @Test
    public void fullScreenLayoutUsesTheCutout() {
        UnityPlayerActivity activity = launch();
        UnityPlayerActivity.setFullScreenWindowLayout(activity.getWindow());

        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
        assertEquals(Color.TRANSPARENT, activity.getWindow().getStatusBarColor());
    }
}
