/*
 * Sonic runtime that only passes the Application on to SonicRuntime.
 */
package com.tencent.qgame.component.webview.sonic;

import android.app.Application;

import com.tencent.sonic.sdk.SonicRuntime;

public class SonicRuntimeImpl extends SonicRuntime {
    public SonicRuntimeImpl(Application application) {
        super(application);
    }
}
