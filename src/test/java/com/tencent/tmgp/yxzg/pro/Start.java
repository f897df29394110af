/*
 * Resolves the launcher activity class from the manifest through the package manager, then drives
 * it through create, start and resume. The test passes as long as nothing throws, since it asserts
 * nothing.
 */
package com.tencent.tmgp.yxzg.pro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Starts the app as the host does, from the manifest's launcher intent, on a landscape screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class Start {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Returns null when the manifest declares no launcher activity, which fails the test with
        // a NullPointerException.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<?> activity = Class.forName(intent.getComponent().getClassName());
        Robolectric.buildActivity(activity.asSubclass(Activity.class), intent).create().start().resume();
    }
}
