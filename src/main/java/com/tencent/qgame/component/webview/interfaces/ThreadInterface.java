/*
 * Method-less interface, held in WebViewPluginClient.mThread.
 */
package com.tencent.qgame.component.webview.interfaces;

public interface ThreadInterface {
}
