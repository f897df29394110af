/*
 * Asks its plugins, in list order, whether one handles a URL's scheme.
 */
package com.tencent.qgame.component.webview.webviewplugin;

import android.net.Uri;

import com.tencent.qgame.component.webview.ui.CustomWebView;

import java.util.List;

public class WebViewPluginEngine {
    private final List<WebViewPlugin> mPlugins;

    WebViewPluginEngine(List<WebViewPlugin> plugins) {
        mPlugins = plugins;
    }

    public boolean judgeSchemeAvailable(CustomWebView webView, String url) {
        String scheme = Uri.parse(url).getScheme();
        for (WebViewPlugin plugin : mPlugins) {
            if (plugin.handleSchemaRequest(webView, url, scheme)) {
                return true;
            }
        }
        return false;
    }
}
