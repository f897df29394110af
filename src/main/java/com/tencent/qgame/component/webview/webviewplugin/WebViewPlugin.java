/*
 * Base plugin that declines every scheme. Subclasses override handleSchemaRequest to claim a URL.
 */
package com.tencent.qgame.component.webview.webviewplugin;

import com.tencent.qgame.component.webview.ui.CustomWebView;

public class WebViewPlugin {
    protected boolean handleSchemaRequest(CustomWebView webView, String url, String scheme) {
        return false;
    }
}
