/*
 * Debug-log sink taking a tag and message, held in WebViewPluginClient.mLog.
 */
package com.tencent.qgame.component.webview.interfaces;

public interface LogInterface {
    void d(String tag, String msg);
}
