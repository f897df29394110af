// Stand-in for MSDK's QQ and WeChat sign-in platform, which is not here: it reads the launch
// intent's "platform" extra and logs the callbacks it is handed.
package com.tencent.msdk.api;

import android.content.Intent;
import android.util.Log;

public class WGPlatform {
    public static boolean wakeUpFromHall(Intent intent) {
        return "hall".equals(intent.getStringExtra("platform"));
    }

    public static void handleCallback(Intent intent) {
        Log.i("WGPlatform", "handleCallback " + intent);
    }
}
