/*
 * Robolectric tests that launch the game activities on a landscape screen and check the ordered
 * log lines that the activities and the classes they call write through android.util.Log, which
 * ShadowLog captures. They cover start-up with and without the hall platform extra, player sizing
 * on rotation, lifecycle forwarding, and the WeChat entry activity.
 */
package com.tencent.tmgp.yxzg.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.tmgp.yxzg.pro.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class ActivitiesTest {

    private static String log() {
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            log.append(item.tag).append(": ").append(item.msg).append('\n');
        }
        return log.toString();
    }

    /**
     * Checks that the lines occur in the given order, because each search starts at the previous
     * match, so a line found only earlier in the log fails. The position is not moved past the
     * match, so two lines may match at the same place.
     */
    private static void assertLogged(String... lines) {
        String log = log();
        int at = 0;
        for (String line : lines) {
            at = log.indexOf(line, at);
            assertTrue(line + " in\n" + log, at >= 0);
        }
    }

    @Test
    public void launchInstallsMsdkAndHandsOnIntentsNotFromTheHall() {
        // With no platform extra, wakeUpFromHall is false and the intent is expected to reach
        // handleCallback. 470 by 320 is Robolectric's default screen in landscape.
        Robolectric.buildActivity(ApolloZGame.class).create();
        assertLogged("ApolloPluginMsdk: Install", "setAppInfo YOUR_PREVIEW_QQ_APP_ID", "width = 470, height = 320",
                "Wakeup Plantform is not Hall", "WGPlatform: handleCallback", "MainAcitvityCallback: onCreate");

        ShadowLog.clear();
        // With the "hall" extra, wakeUpFromHall returns true, and the intent must then not reach
        // handleCallback.
        Robolectric.buildActivity(ApolloZGame.class, new Intent().putExtra("platform", "hall")).create();
        assertLogged("Wakeup Plantform is Hall", "MainAcitvityCallback: onCreate");
        assertFalse(log().contains("handleCallback"));
    }

    @Test
    public void rotationKeepsTheLandscapeAspectOnABlackBackground() {
        ActivityController<ApolloZGame> controller = Robolectric.buildActivity(ApolloZGame.class).setup();
        View player = ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);

        // In portrait the player spans the 320 width. Its height of 217 matches 320 × 320 / 470 ≈
        // 217.9 with the fraction dropped, keeping the landscape aspect.
        RuntimeEnvironment.setQualifiers("port");
        controller.configurationChange();
        assertEquals(320, player.getLayoutParams().width);
        assertEquals(217, player.getLayoutParams().height);

        RuntimeEnvironment.setQualifiers("land");
        controller.configurationChange();
        assertEquals(470, player.getLayoutParams().width);
        assertEquals(320, player.getLayoutParams().height);
        assertEquals(Color.BLACK, ((ColorDrawable) player.getBackground()).getColor());
    }

    @Test
    public void lifecycleReachesTheCallbackAndTheEngine() {
        ActivityController<ApolloZGame> controller = Robolectric.buildActivity(ApolloZGame.class).setup();
        // RESULT_OK is -1, which is why the log lines below expect resultCode -1.
        shadowOf(controller.get()).callOnActivityResult(7, Activity.RESULT_OK, null);
        controller.newIntent(new Intent("next"));
        controller.pause().stop().destroy();
        assertLogged("MainAcitvityCallback: onResume", "ApolloZGame resultCode: -1",
                "ApolloPlayerActivity: onActivityResult 7 -1", "ApolloZGame: onNewIntent",
                "ApolloPlayerActivity: onNewIntent Intent { act=next", "MainAcitvityCallback: onPause",
                "MainAcitvityCallback: onDestroy");
    }

    @Test
    public void weChatEntryHandsItsIntentToMsdkAndFinishes() {
        Activity activity = Robolectric.buildActivity(WXEntryActivity.class, new Intent("wx")).create().get();
        assertLogged("WGPlatform: handleCallback Intent { act=wx");
        assertTrue(activity.isFinishing());
    }
}
