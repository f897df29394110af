// Stand-in for the tkframe lifecycle framework, which is not here: each step is only logged.
package com.tencent.tkframe.utils;

import android.app.Activity;
import android.util.Log;

public class MainAcitvityCallback {
    private static final String TAG = "MainAcitvityCallback";

    public static void onCreate(Activity activity) {
        Log.i(TAG, "onCreate");
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    public static void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }

    public static void onDestroy(Activity activity) {
        Log.i(TAG, "onDestroy");
    }
}
