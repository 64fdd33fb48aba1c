// Stand-in for the U8 SDK's core (a sign-in and billing service that can't be had here): keeps the
// activity, gives the manifest meta-data and the U8_CHANNEL setting, runs work on the main thread
// and logs each lifecycle call that it is handed under the tag "U8SDK".
package com.u8.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class U8SDK {
    private static U8SDK instance;
    private Activity context;

    public static U8SDK getInstance() {
        if (instance == null) {
            instance = new U8SDK();
        }
        return instance;
    }

    public void setContext(Activity context) {
        this.context = context;
    }

    public Activity getContext() {
        return context;
    }

    public Bundle getMetaData() {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            return metaData == null ? new Bundle() : metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return new Bundle();
        }
    }

    public int getCurrChannel() {
        return getMetaData().getInt("U8_CHANNEL");
    }

    public void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    private void handed(String call) {
        Log.d("U8SDK", call);
    }

    public void onNewIntent(Intent intent) { handed("onNewIntent"); }

    public void onStart() { handed("onStart"); }

    public void onStop() { handed("onStop"); }

    public void onResume() { handed("onResume"); }

    public void onPause() { handed("onPause"); }

    public void onRestart() { handed("onRestart"); }

    public void onDestroy() { handed("onDestroy"); }

    public void onBackPressed() { handed("onBackPressed"); }

    public void onConfigurationChanged(Configuration newConfig) { handed("onConfigurationChanged"); }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] results) {
        handed("onRequestPermissionResult " + requestCode);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        handed("onActivityResult " + requestCode + " " + resultCode);
    }
}
