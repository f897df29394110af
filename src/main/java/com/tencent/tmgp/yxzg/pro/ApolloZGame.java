/*
 * Game activity built on ApolloPlayerActivity that loads two native libraries, installs the MSDK
 * plugin and passes a set of platform app settings to the base class from its constructor. On
 * creation it records the real display size as the landscape size. It then checks whether the
 * launch intent came from the hall, and otherwise hands the intent to WGPlatform before notifying
 * MainAcitvityCallback. Resume, pause and destroy are also forwarded to MainAcitvityCallback
 * through the static activity reference. On each orientation change, the player view is resized
 * from the recorded landscape size.
 */
package com.tencent.tmgp.yxzg.pro;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

import com.tencent.msdk.api.WGPlatform;
import com.tencent.msdk.tools.Logger;
import com.tencent.tkframe.utils.MainAcitvityCallback;
import com.tsf4g.apollo.ApolloPlayerActivity;
import com.tsf4g.apollo.plugin.msdk.ApolloPlatformInfo;
import com.tsf4g.apollo.plugin.msdk.ApolloPluginMsdk;

public class ApolloZGame extends ApolloPlayerActivity {

    static {
        // Runs once when the class is loaded, before any instance is built, so the native code is
        // present for the constructor and the base activity.
        System.loadLibrary("apollo");
        System.loadLibrary("MsdkAdapter");
    }
    /**
     * Points at the most recently constructed activity; the lifecycle callbacks pass this
     * reference rather than this.
     */
    static ApolloZGame activity_instance = null;

    private ApolloPlatformInfo info = new ApolloPlatformInfo();

    /**
     * Read in the constructor to choose between the two sets of app settings below.
     */
    protected boolean isPreview = true;

    public ApolloZGame() {
        activity_instance = this;
        ApolloPluginMsdk.Instance.Install();

        if (isPreview) {
            //QQ预览
            info.qqAppId = "YOUR_PREVIEW_QQ_APP_ID";
            info.qqAppKey = "YOUR_PREVIEW_QQ_APP_KEY";
            info.wxAppId = "YOUR_PREVIEW_WX_APP_ID";
            info.msdkKey = "YOUR_PREVIEW_MSDK_KEY";
            info.offerId = "YOUR_OFFER_ID";

        } else {
            //QQ正式
            info.qqAppId = "YOUR_QQ_APP_ID";
            info.qqAppKey = "YOUR_QQ_APP_KEY";
            info.wxAppId = "YOUR_WX_APP_ID";
            info.msdkKey = "YOUR_MSDK_KEY";
            info.offerId = "YOUR_OFFER_ID";
        }
        // The settings reach the base activity during construction, before onCreate runs.
        super.setAppInfo(info);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        Log.i("ApolloZGame resultCode", Integer.toString(resultCode));

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Log.i("ApolloZGame", "onNewIntent");
        super.onNewIntent(intent);

    }

    // Engine Entry
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.i("ApolloZGame", "ApolloZGame onCreate");
        super.onCreate(savedInstanceState);

        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics exists from API 17 and reports the full display size; older devices fall
        // back to getMetrics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        } else {
            getWindowManager().getDefaultDisplay().getMetrics(dm);
        }
        // Taken as the landscape size whatever the current orientation is; onConfigurationChanged
        // derives both layouts from these two values.
        landscape_width = dm.widthPixels;
        landscape_height = dm.heightPixels;

        Log.i("ApolloZGame", "width = " + landscape_width + ", height = " + landscape_height);


        // A launch from the hall is only logged, while any other intent goes to handleCallback.
        if (WGPlatform.wakeUpFromHall(getIntent())) {
            Logger.d("Wakeup Plantform is Hall");
        } else {
            Logger.d("Wakeup Plantform is not Hall");
            WGPlatform.handleCallback(getIntent());
        }

        MainAcitvityCallback.onCreate(activity_instance);
    }

    private int landscape_width;
    private int landscape_height;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.i("ApolloZGame", "onConfigurationChanged");

        // These stay 0 for orientations other than landscape or portrait, which leaves the view's
        // layout size unchanged below.
        int final_width = 0;
        int final_height = 0;
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            final_width = landscape_width;
            final_height = landscape_height;
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // The portrait width is the landscape height, the shorter side of the display.
            final_width = landscape_height;

            // The view keeps the landscape aspect ratio at the portrait width. For example,
            // 1920x1080 gives width 1080, scale = 0.5625 and height (int)607.5 = 607.
            float scale = final_width * 1.0f / landscape_width;

            final_height = (int) (landscape_height * scale);
        }
        // Skipped when the orientation matched neither case, so the layout params keep their
        // previous size.
        if (final_width > 0) {
            mUnityPlayer.getView().getLayoutParams().width = final_width;
            mUnityPlayer.getView().getLayoutParams().height = final_height;
        }

        mUnityPlayer.getView().setBackgroundColor(Color.BLACK);
        mUnityPlayer.setBackgroundColor(Color.BLACK);

        Log.i("ApolloZGame", "change original: " + final_width + "," + final_height);
    }

    @Override
    protected void onDestroy() {
        // The callback is told before the base activity tears down; onResume and onPause likewise
        // notify it before their base calls.
        MainAcitvityCallback.onDestroy(activity_instance);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        MainAcitvityCallback.onResume(activity_instance);
        super.onResume();
    }

    @Override
    protected void onPause() {
        MainAcitvityCallback.onPause(activity_instance);
        super.onPause();
    }

}
