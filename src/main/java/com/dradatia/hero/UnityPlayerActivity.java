/*
 * Hosts the Unity player as an Android activity and bridges it to the U8 platform SDK and the U8BX
 * ad SDK. Unity calls ExecuteSDK with a string key and a parameter, often JSON, to start login,
 * logout, payment, rewarded ads, in-app web pages or the settings screen, and calls GetSDKData to
 * read values back as strings. SDK results come back through listeners registered in onCreate,
 * which turn them into UnitySendMessage calls to the "HeroSdk" object with a method name and a
 * string payload. Lifecycle, input, intent, permission and activity-result callbacks are forwarded
 * to U8SDK, the UnityPlayer or both, so these overrides rely on onCreate having created the player
 * and started the SDKs.
 */
package com.dradatia.hero;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.game.x6.sdk.bx.IAdInitListener;
import com.game.x6.sdk.bx.IRewardVideoAdListener;
import com.game.x6.sdk.plugin.U8BX;
import com.dradatia.tool.QyToolURLActivity;
import com.u8.sdk.PayParams;
import com.u8.sdk.ProductQueryResult;
import com.u8.sdk.U8Order;
import com.u8.sdk.U8SDK;
import com.u8.sdk.UserExtraData;
import com.u8.sdk.platform.U8ExitListener;
import com.u8.sdk.platform.U8InitListener;
import com.u8.sdk.platform.U8Platform;
import com.u8.sdk.verify.URealNameInfo;
import com.u8.sdk.verify.UToken;
import com.unity3d.player.IUnityPlayerLifecycleEvents;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IUnityPlayerLifecycleEvents because the UnityPlayer built in onCreate is given this
 * activity as its listener, so unload and quit events come back here.
 */
public class UnityPlayerActivity extends Activity implements IUnityPlayerLifecycleEvents {
    /**
     * Created once in onCreate and set as the content view; every forwarded input, focus, memory
     * and lifecycle call dereferences it.
     */
    protected UnityPlayer mUnityPlayer;
    /**
     * Set to this in onCreate; login, openURL and the ad reward callback use it as their activity
     * reference.
     */
    protected UnityPlayerActivity mActivity;

    /**
     * Lets game content draw behind the status bar and into the display cutout on API 28 (P) and
     * later; earlier versions return with the window unchanged.
     */
    public static void setFullScreenWindowLayout(Window window) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return;

        // Refer to Android documentation for details on how fullscreen attributes need to be set up.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Android only paints a custom status bar colour when the window draws the system bar
        // backgrounds, so this flag must be set for the transparent colour below to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.setStatusBarColor(Color.TRANSPARENT);

        WindowManager.LayoutParams attributes = window.getAttributes();
        // SHORT_EDGES lets content extend into a cutout on the short edges of the screen;
        // setAttributes is what makes the window apply the changed mode.
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        window.setAttributes(attributes);
    }

    // Override this in a subclass to change the command line passed to Unity.
    protected String updateUnityCommandLineArguments(String cmdLine) {
        return cmdLine;
    }

    /**
     * Dispatches on an exact, case-sensitive match of key; unknown keys fall through and do
     * nothing, and a null key throws on the first equals call. Some keys share one handler:
     * SwitchAccount runs the same logout as Logout, ChannelAd and OfficialAd both pass param to
     * adPlayer as the ad placement, and License opens the account centre like AccountCenter.
     */
    public void ExecuteSDK(String key, String param)
    {
        // Logs the key and parameter joined by a dash, e.g. key "Pay" with "{...}" logs
        // "Pay-{...}".
        Log.d("ExecuteSDK", key+"-"+param);

        if (key.equals("Pay")) {
            Pay(param);
        }
        else if(key.equals("Login")){
            sdkLogin();
        }
        else if(key.equals("Logout")){
            sdkLoginout();
        }
        else if(key.equals("Quit")){
            sdkExit();
        }
        else if(key.equals("AccountCenter")){
            U8Platform.getInstance().showAccountCenter();
        }
        else if(key.equals("SwitchAccount")){
            sdkLoginout();
        }
        else if(key.equals("Help")){
        }
        else if(key.equals("URealNameInfo")){
            U8Platform.getInstance().queryAntiAddiction();
        }
        else if(key.equals("SetLanguage")){
            setlanguage(param);
        }
        else if(key.equals("GetProductByIds")){
            GetProductByIds(param);
        }
        else if(key.equals("ChannelAd")){
            adPlayer(param);
        }
        else if(key.equals("OfficialAd")) {
            adPlayer(param);
        }
        else if(key.equals("License")) {
            U8Platform.getInstance().showAccountCenter();
        }
        else if(key.equals("ShowURL")) {
            openURL(param);
        }
        else if(key.equals("GotoMarket")) {
            GotoMarket(param);
        }
        else if(key.equals("JoinQQGroup")) {
            joinQQGroup(param);
        }
        else if(key.equals("ReportAdEvent")) {
            reportAdEvent(param);
        }
        else if(key.equals("Share1")) {
            // The three share keys differ only in the placement string, "1", "2" or "3", passed
            // ahead of the unchanged param.
            Share("1", param);
        }
        else if(key.equals("Share2")) {
            Share("2", param);
        }
        else if(key.equals("Share3")) {
            Share("3", param);
        }
        else if(key.equals("SetNotification")) {
            OpenNotificationSetting();
        }
    }

    void Share(String placement, String param) {

    }

    void GotoMarket(String param){

    }

    void GetProductByIds(String productid){

    }

    boolean joinQQGroup(String param) {
        return false;
    }

    void reportAdEvent(String param) {

    }

    /**
     * Every answer to Unity is a string: "true" or "false" for Notification, the channel number
     * for ChannelNo, the XSDK_CHANNEL_ID metadata for Media, and an empty string for any other
     * key.
     */
    public String GetSDKData(String key)
    {
        if(key.equals("Notification")) {
            return Boolean.toString( NotificationEnabled());
        }

        if(key.equals("ChannelNo"))
        {
            return String.valueOf( U8SDK.getInstance().getCurrChannel());
        }

        if(key.equals("Media"))
        {
            // The string lookup comes first; if it yields null, for example because the value was
            // stored as a number, the integer lookup below supplies it instead.
            String chl =  U8SDK.getInstance().getMetaData().getString("XSDK_CHANNEL_ID");
            if(chl != null)
                return chl;

            return String.valueOf(U8SDK.getInstance().getMetaData().getInt("XSDK_CHANNEL_ID"));
        }

        return "";
    }

    void setlanguage(String language){

    }

    /**
     * Picks the settings screen by API level and sends the package name in whichever extra that
     * level's screen reads.
     */
    public void OpenNotificationSetting() {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // android 8.0引导
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            // From Android 8.0 the notification settings screen reads the package from the
            // standard APP_PACKAGE extra.
            intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // android 5.0-7.1
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            // Android 5.0 to 7.1 read the package and uid from these two extras instead.
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
        } else {
            // 其他
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            // Below 5.0 there is no per-app notification screen, so the app details page is opened
            // through a package: URI.
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        }
        // NEW_TASK starts the settings screen in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Asks AppOpsManager whether the post-notification operation is allowed for this app's uid and
     * package. Any reflection failure, such as a missing method or field, is logged and yields
     * false, so false means notifications are either off or could not be checked.
     */
    public boolean NotificationEnabled() {
        AppOpsManager mAppOps = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = getApplicationInfo();
        String pkg = getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        Class appOpsClass = null;

        // checkOpNoThrow and OP_POST_NOTIFICATION are hidden, so they are reached by reflection
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow",
                    Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.
                    getDeclaredField("OP_POST_NOTIFICATION");

            // OP_POST_NOTIFICATION is a static field, so the object passed to get is ignored and
            // the field's int code is returned.
            int value = (Integer) opPostNotificationValue.
                    get(Integer.class);
            // Only MODE_ALLOWED counts as enabled; every other mode the check returns yields
            // false.
            return ((Integer) checkOpNoThrowMethod.invoke(mAppOps, value,
                    uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Chooses a page title from the first marker substring found, checked in the order shown, so a
     * URL containing both "yszc" and "yhxy" gets the privacy-policy title. A URL with no marker
     * gets the fixed default title.
     */
    void openURL(String url) {
        String title;

        if(url.contains("yszc")) {
            //隐私政策
            title = "隐私政策";
        }
        else if(url.contains("yhxy")) {
            //用户协议
            title = "用户协议";
        }
        else if(url.contains("grxx")) {
            //个人信息收集
            title = "个人信息收集";
        }
        else if(url.contains("sdkxx")) {
            //第三方服务
            title = "第三方服务";
        }
        else if(url.contains("etbh")) {
            //儿童信息保护
            title = "儿童信息保护";
        }
        else{
            title = "像素危城-账号转移中心";
        }
        // Opens the URL in the in-app web activity in portrait, using mActivity, which onCreate
        // sets.
        QyToolURLActivity.showURL(mActivity, url, title, "portrait");
    }

    /**
     * Only "SubmitExtraData" does any work; "AdEventLog" and every other event name are accepted
     * and ignored.
     */
    public void EventReport(String eventName, String param) {
        if (eventName.equals("AdEventLog")) {
        } else if (eventName.equals("SubmitExtraData")) {
            // Every key except roleLevel is required; a missing one throws JSONException, which is
            // caught here, so nothing is submitted.
            try {
                JSONObject jsonObject = new JSONObject(param);
                UserExtraData userData = new UserExtraData();
                userData.setDataType(jsonObject.getInt("dataType"));
                // serverID, moneyNum and roleGender are read as strings and then parsed, so they
                // may arrive as JSON numbers or numeric text; non-numeric text throws
                // NumberFormatException, which the JSONException catch does not stop.
                userData.setServerID(Integer.parseInt(jsonObject.getString("serverID")));
                userData.setServerName(jsonObject.getString("serverName"));
                userData.setRoleID(jsonObject.getString("roleID"));
                userData.setRoleName(jsonObject.getString("roleName"));
                // roleLevel is optional and defaults to "0".
                userData.setRoleLevel(jsonObject.optString("roleLevel","0"));
                userData.setMoneyNum(Integer.parseInt(jsonObject.getString("moneyNum")));
                userData.setRoleCreateTime(jsonObject.getLong("roleCreateTime"));
                userData.setRoleLevelUpTime(jsonObject.getLong("roleLevelUpTime"));
                userData.setVip(jsonObject.getString("vip"));
                userData.setRoleGender(Integer.parseInt(jsonObject.getString("roleGender")));
                U8Platform.getInstance().submitExtraData(userData);

            } catch (JSONException e) {
            }
        }
    }


    /**
     * Builds PayParams from the JSON in param and starts a purchase of exactly one item through
     * the U8 platform with this activity. A missing required key throws JSONException, caught
     * below, so no payment starts.
     */
    void Pay(String param)
    {
        try {
            JSONObject jsonObject = new JSONObject(param);
            PayParams p = new PayParams();
            p.setBuyNum(1);
            p.setCoinNum(jsonObject.getInt("coinNum"));//业务币数量
            p.setPrice(jsonObject.getInt("price"));
            p.setCpOrderId(jsonObject.getString("cpOrderId"));
            p.setExtension(jsonObject.getString("extension"));
            p.setProductId(jsonObject.getString("productId"));
            p.setProductName(jsonObject.getString("productName"));
            p.setProductDesc(jsonObject.getString("productDesc"));
            p.setRoleId(jsonObject.getString("roleID"));
            // roleLevel defaults to "0" when absent and is parsed to an int, so non-numeric text
            // throws NumberFormatException here.
            p.setRoleLevel(Integer.parseInt(jsonObject.optString("roleLevel","0")));
            p.setRoleName(jsonObject.getString("roleName"));
            p.setServerId(jsonObject.getString("serverID"));
            p.setServerName(jsonObject.getString("serverName"));
            p.setVip(jsonObject.getString("vip"));
            p.setPayNotifyUrl(jsonObject.getString("payNotifyUrl"));
            U8Platform.getInstance().pay(this, p);

        } catch (JSONException e) {
        }
    }

    void sdkLoginout(){
        U8Platform.getInstance().logout();
    }

    /**
     * Unity receives QuitCallBack "true" only when the SDK calls onGameExit; this activity does
     * not finish itself here.
     */
    void sdkExit(){
        U8Platform.getInstance().exitSDK(new U8ExitListener() {
            @Override
            public void onGameExit() {
                UnityPlayer.UnitySendMessage("HeroSdk", "QuitCallBack", "true");
            }
        });

    }

    void sdkLogin(){
        U8Platform.getInstance().login(mActivity);
    }

    /**
     * Shows a rewarded video for the given placement with a fixed reward label and an amount of 5.
     * Unity receives SDKAdPlayCallBack with "2" on reward, "5" on close and "6" on failure; load,
     * show, click and skip are only logged.
     */
    void adPlayer(String placement)
    {
        U8BX.getInstance().showRewardVideoAd(this, placement, "关卡药匙", 5, new IRewardVideoAdListener() {
            @Override
            public void onLoaded() {
                Log.d("SDK", "ad ... onLoaded");
            }

            @Override
            public void onShow() {
                Log.d("SDK", "ad ... onShow");
            }

            @Override
            public void onClicked() {
                Log.d("SDK", "ad ... onClicked");
            }

            @Override
            public void onClosed() {
                Log.d("SDK", "ad ... onClosed");
                UnityPlayer.UnitySendMessage("HeroSdk", "SDKAdPlayCallBack", "5");
            }

            @Override
            public void onFailed(int code, String msg) {
                Log.d("SDK", code + " ad ... onFailed" + msg);
                UnityPlayer.UnitySendMessage("HeroSdk", "SDKAdPlayCallBack", "6");
            }

            @Override
            public void onReward(String token, int ecpm) {
                Log.d("SDK", "ad ... onReward");
                //可以发放奖励
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UnityPlayer.UnitySendMessage("HeroSdk", "SDKAdPlayCallBack", "2");
                    }
                });
            }

            @Override
            public void onSkip() {
                Log.d("SDK", "ad ... onSkip");
            }
        });
    }

    @Override protected void onCreate(Bundle savedInstanceState)
    {
        // Android requires window features to be requested before any content is added, so this
        // precedes super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

        mActivity = this;

        // The "unity" extra is rewritten through the subclass hook before the UnityPlayer is
        // built, so the player created next sees the updated command line.
        String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
        getIntent().putExtra("unity", cmdLine);

        // The activity is both the player's context and its lifecycle listener.
        mUnityPlayer = new UnityPlayer(this, this); setContentView(mUnityPlayer);

        // Focus goes to the player so key input reaches it.
        mUnityPlayer.requestFocus();

        U8Platform.getInstance().init(this, new U8InitListener() {
            @Override
            public void onInitResult(int result, String msg) {
                Log.d("U8SDK", "init result.code:" + result+";msg:"+msg);
                // Result 1 sends InitCallBack "true", result 2 sends "false"; any other code is
                // only logged.
                switch (result) {
                    case 1:
                        UnityPlayer.UnitySendMessage("HeroSdk", "InitCallBack", "true");
                        break;
                    case 2:
                        UnityPlayer.UnitySendMessage("HeroSdk", "InitCallBack", "false");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onLoginResult(int result, UToken token) {
                // Result 5 sends {"error":5, "msg": "1"} built by String.format; result 4 sends
                // the token fields as JSON; every other code sends nothing.
                switch (result) {
                    case 5:{
                        String str = String.format("{\"error\":%d, \"msg\": \"%s\"}", result, "1");

                        UnityPlayer.UnitySendMessage("HeroSdk","LoginCallBack", str);
                    }
                    break;
                    case 4:{
                        JSONObject json = new JSONObject();
                        try {
                            // The same keys as onSwitchAccount, so Unity handles a new login and a
                            // switched account through one LoginCallBack parser.
                            json.put("u8uid", token.getUserID());
                            json.put("u8name", token.getUsername());
                            json.put("token", token.getToken());
                            json.put("sdkUserID", token.getSdkUserID());
                            json.put("sdkUserName", token.getSdkUsername());
                            json.put("timestamp", token.getTimestamp());
                            json.put("extension", token.getExtension());
                            json.put("newAccount", token.isNewAccount());

                            UnityPlayer.UnitySendMessage("HeroSdk",
                                    "LoginCallBack", json.toString());
                        } catch (JSONException e) {
                            // A JSONException while filling the JSON is rethrown unchecked, so it
                            // ends the callback instead of sending a partial result.
                            throw new RuntimeException(e);
                        }
                    }
                    break;
                    default:
                        break;
                }
            }

            @Override
            public void onLogout() {
                //游戏应该根据此接口，在游戏内回到切换用户的页面
                UnityPlayer.UnitySendMessage("HeroSdk", "LogoutCallBack", "");
            }

            @Override
            public void onPayResult(int result, String msg) {
                Log.d("U8SDK", "pay result. code:" + result+";msg:"+msg);
                // Only code 10 reaches Unity, as PayCallBack {"status":"1"}; every other code is
                // only logged.
                switch (result) {
                    case 10:{
                        JSONObject json = new JSONObject();
                        try {
                            json.put("status", "1");

                            UnityPlayer.UnitySendMessage("HeroSdk",
                                    "PayCallBack", json.toString());
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }
                    break;
                    default:

                        break;
                }
            }

            @Override
            public void onDestroy() {
            }

            @Override
            public void onRealnameResult(URealNameInfo info) {
                // Unity gets isRealname and age through AdultCallBack first; for a user without
                // real-name verification the platform's real-name registration then starts.
                JSONObject json = new JSONObject();
                try {
                    json.put("isRealname", info.isRealname());
                    json.put("age", info.getAge());
                    UnityPlayer.UnitySendMessage("HeroSdk",
                            "AdultCallBack", json.toString());

                    if(!info.isRealname()){
                        U8Platform.getInstance().realNameRegister();
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onResult(int code, String msg) {

            }

            @Override
            public void onSinglePayResult(int code, U8Order order) {

            }

            @Override
            public void onProductQueryResult(List<ProductQueryResult> list) {

            }

            // A switched account is reported through LoginCallBack with the same fields as a
            // successful login.
            @Override
            public void onSwitchAccount(UToken token) {
                JSONObject json = new JSONObject();
                try {
                    json.put("u8uid", token.getUserID());
                    json.put("u8name", token.getUsername());
                    json.put("token", token.getToken());
                    json.put("sdkUserID", token.getSdkUserID());
                    json.put("sdkUserName", token.getSdkUsername());
                    json.put("timestamp", token.getTimestamp());
                    json.put("extension", token.getExtension());
                    json.put("newAccount", token.isNewAccount());

                    UnityPlayer.UnitySendMessage("HeroSdk",
                            "LoginCallBack", json.toString());
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        });
        U8SDK.getInstance().setContext(this);

        // The ad SDK's init result is only logged; Unity is not told whether ads are ready.
        U8BX.getInstance().init(this, new IAdInitListener() {
            @Override
            public void onInitSuccess() {
               // 广告初始化成功
                Log.d("sdk", "ad init success");
            }

            @Override
            public void onInitFailed(String s) {
                // 广告初始化失败
                Log.d("sdk", "ad init fail");
            }
        }, null);
    }

    /**
     * The SDK sees the new intent first, then it becomes the activity's current intent, then the
     * player receives it.
     */
    @Override protected void onNewIntent(Intent intent)
    {
        U8SDK.getInstance().onNewIntent(intent);
        // Keep the latest intent available to Unity.
        setIntent(intent);
        mUnityPlayer.newIntent(intent);
    }

    /**
     * Each lifecycle override keeps one order: U8SDK first, then the framework, then the player.
     */
    @Override protected void onStop() {
        U8SDK.getInstance().onStop();
        super.onStop();
        mUnityPlayer.onStop();
    }

    @Override protected void onStart()
    {
        U8SDK.getInstance().onStart();
        super.onStart();
        mUnityPlayer.onStart();
    }

    @Override protected void onResume()
    {
        U8SDK.getInstance().onResume();
        super.onResume();
        mUnityPlayer.onResume();
    }

    @Override protected void onPause()
    {
        U8SDK.getInstance().onPause();
        super.onPause();
        mUnityPlayer.onPause();
    }

    @Override public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    /**
     * The player is destroyed before super.onDestroy.
     */
    @Override protected void onDestroy ()
    {
        U8SDK.getInstance().onDestroy();
        mUnityPlayer.destroy();
        super.onDestroy();
    }

    // When Unity unloads, the activity is moved to the background.
    @Override public void onUnityPlayerUnloaded() {
        this.moveTaskToBack(true);
    }

    @Override  public void onUnityPlayerQuitted()
    {
    }

    /**
     * ACTION_MULTIPLE events, which carry repeated or multi-character input, go straight to the
     * player; the rest take the normal path that reaches the onKeyDown and onKeyUp overrides
     * below.
     */
    @Override public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    /**
     * Key and motion overrides return the player's handled flag, so the framework defaults for
     * these events are not called.
     */
    @Override public boolean onKeyUp(int keyCode, KeyEvent event) { return mUnityPlayer.onKeyUp(keyCode, event); }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) { return mUnityPlayer.onKeyDown(keyCode, event); }

    @Override public boolean onTouchEvent(MotionEvent event) { return mUnityPlayer.onTouchEvent(event); }

    @Override public boolean onGenericMotionEvent(MotionEvent event) {
        return mUnityPlayer.onGenericMotionEvent(event);
    }

    /**
     * The framework, the player and U8SDK all see the new configuration, in that order.
     */
    @Override public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);

        U8SDK.getInstance().onConfigurationChanged(newConfig);
    }

    /**
     * Permission results go only to U8SDK; neither the framework nor the player receives them.
     */
    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        U8SDK.getInstance().onRequestPermissionResult(requestCode, permissions, results);
    }

    /**
     * Activity results go to U8SDK before the framework.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        U8SDK.getInstance().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * U8SDK sees Back first; the framework then applies its default handling.
     */
    @Override public void onBackPressed()
    {
        U8SDK.getInstance().onBackPressed();
        super.onBackPressed();
    }

    @Override public void onRestart()
    {
        U8SDK.getInstance().onRestart();
        super.onRestart();
    }

    @Override public void onLowMemory()
    {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }
    @Override public void onTrimMemory(int level)
    {
        super.onTrimMemory(level);
        // Only the running-critical trim level frees player memory; all other levels reach only
        // the framework.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL)
            mUnityPlayer.lowMemory();
    }
}
