/*
 * WebView subclass with a context constructor, used by the dispatcher and plugins.
 */
package com.tencent.qgame.component.webview.ui;

import android.content.Context;
import android.webkit.WebView;

public class CustomWebView extends WebView {
    public CustomWebView(Context context) {
        super(context);
    }
}
