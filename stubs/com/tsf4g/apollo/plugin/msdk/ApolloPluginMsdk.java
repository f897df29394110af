// Stand-in for the Apollo MSDK plugin, which is not here: Install only logs.
package com.tsf4g.apollo.plugin.msdk;

import android.util.Log;

public class ApolloPluginMsdk {
    public static final ApolloPluginMsdk Instance = new ApolloPluginMsdk();

    public void Install() {
        Log.i("ApolloPluginMsdk", "Install");
    }
}
