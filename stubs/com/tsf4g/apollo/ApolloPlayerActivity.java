// Stand-in for the Apollo/Unity engine's player activity, which is not here: it logs what it is
// handed and shows an empty UnityPlayer.
package com.tsf4g.apollo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tsf4g.apollo.plugin.msdk.ApolloPlatformInfo;
import com.unity3d.player.UnityPlayer;

public class ApolloPlayerActivity extends Activity {
    private static final String TAG = "ApolloPlayerActivity";
    protected UnityPlayer mUnityPlayer;

    public void setAppInfo(ApolloPlatformInfo info) {
        Log.i(TAG, "setAppInfo " + info.qqAppId + " " + info.qqAppKey + " " + info.wxAppId + " "
                + info.msdkKey + " " + info.offerId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Log.i(TAG, "onNewIntent " + intent);
        super.onNewIntent(intent);
    }
}
