// Stand-in for the U8 SDK's platform, a sign-in, billing and real-name service that can't be had
// here. Sign-in is a guest account kept in SharedPreferences; billing answers unpaid unless a
// test's own call sets paid; account center, real-name registration and role reports are logged
// under the tag "U8SDK". Result codes are the ones the game's activity reads.
package com.u8.sdk.platform;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.u8.sdk.PayParams;
import com.u8.sdk.U8SDK;
import com.u8.sdk.UserExtraData;
import com.u8.sdk.verify.URealNameInfo;
import com.u8.sdk.verify.UToken;

import java.util.Random;
import java.util.UUID;

public class U8Platform {
    public static final int CODE_INIT_SUCCESS = 1;
    public static final int CODE_INIT_FAIL = 2;
    public static final int CODE_LOGIN_SUCCESS = 4;
    public static final int CODE_LOGIN_FAIL = 5;
    public static final int CODE_PAY_SUCCESS = 10;
    public static final int CODE_PAY_FAIL = 11;

    private static U8Platform instance;
    private U8InitListener listener;
    private boolean initDone;
    private boolean paid;

    public static U8Platform getInstance() {
        if (instance == null) {
            instance = new U8Platform();
        }
        return instance;
    }

    public void init(Activity activity, U8InitListener listener) {
        this.listener = listener;
        U8SDK.getInstance().setContext(activity);
        initDone = U8SDK.getInstance().getMetaData().containsKey("U8_CHANNEL");
        listener.onInitResult(initDone ? CODE_INIT_SUCCESS : CODE_INIT_FAIL,
                initDone ? "init success" : "U8_CHANNEL is not set");
    }

    private SharedPreferences guest() {
        return U8SDK.getInstance().getContext().getSharedPreferences("u8_guest", Context.MODE_PRIVATE);
    }

    public void login(Activity activity) {
        if (!initDone) {
            listener.onLoginResult(CODE_LOGIN_FAIL, null);
            return;
        }
        SharedPreferences account = guest();
        boolean newAccount = !account.contains("userID");
        if (newAccount) {
            account.edit().putInt("userID", 1 + new Random().nextInt(Integer.MAX_VALUE - 1)).apply();
        }
        int userID = account.getInt("userID", 0);
        listener.onLoginResult(CODE_LOGIN_SUCCESS, new UToken(userID, "guest" + userID,
                UUID.randomUUID().toString(), System.currentTimeMillis() / 1000, newAccount));
    }

    public void logout() {
        listener.onLogout();
    }

    public void exitSDK(U8ExitListener exitListener) {
        exitListener.onGameExit();
    }

    public void showAccountCenter() {
        Log.d("U8SDK", "showAccountCenter");
    }

    public void queryAntiAddiction() {
        SharedPreferences account = guest();
        listener.onRealnameResult(new URealNameInfo(account.getBoolean("realname", false), account.getInt("age", 0)));
    }

    public void realNameRegister() {
        Log.d("U8SDK", "realNameRegister");
    }

    public void submitExtraData(UserExtraData data) {
        Log.d("U8SDK", "submitExtraData " + data);
    }

    public void pay(Activity activity, PayParams params) {
        Log.d("U8SDK", "pay " + params);
        listener.onPayResult(paid ? CODE_PAY_SUCCESS : CODE_PAY_FAIL, paid ? "paid" : "unpaid");
    }

    /** For tests only: whether pay answers paid. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    /** For tests only: real-names the guest account. */
    public void setRealName(boolean realname, int age) {
        guest().edit().putBoolean("realname", realname).putInt("age", age).apply();
    }
}
