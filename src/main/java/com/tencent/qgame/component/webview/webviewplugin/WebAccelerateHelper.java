/*
 * Process-wide singleton that gathers plugin sources and builds the WebViewPluginEngine used for
 * scheme checks. createWebViewPluginEngine only stores the factory and the temporary list. Nothing
 * is built until initEngine runs, so getEngine returns null before the first initEngine. It also
 * forwards X5 pre-initialisation to QbSdk and clears session cookies.
 */
package com.tencent.qgame.component.webview.webviewplugin;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.tencent.qgame.component.webview.parser.JsApiParserFactory;
import com.tencent.smtt.sdk.QbSdk;

import java.util.ArrayList;
import java.util.List;

public class WebAccelerateHelper {
    private static final WebAccelerateHelper sInstance = new WebAccelerateHelper();
    private CommonJsPluginFactory mPluginFactory;
    private List<WebViewPlugin> mTemporaryPlugins;
    private WebViewPluginEngine mEngine;

    public interface CommonJsPluginFactory {
        List<WebViewPlugin> createPlugins();
    }

    public static WebAccelerateHelper getInstance() {
        return sInstance;
    }

    public void preInit(Context context, QbSdk.PreInitCallback callback) {
        QbSdk.initX5Environment(context, callback);
    }

    public void createWebViewPluginEngine(CommonJsPluginFactory factory, List<WebViewPlugin> temporaryPlugins,
                                          JsApiParserFactory parserFactory) {
        mPluginFactory = factory;
        mTemporaryPlugins = temporaryPlugins;
    }

    /**
     * Builds a fresh list on each call, with factory plugins first and temporary ones after, so
     * factory plugins are asked first. A later call replaces the engine, and null sources give an
     * engine that matches nothing.
     */
    public void initEngine() {
        List<WebViewPlugin> plugins = new ArrayList<>();
        if (mPluginFactory != null) {
            plugins.addAll(mPluginFactory.createPlugins());
        }
        if (mTemporaryPlugins != null) {
            plugins.addAll(mTemporaryPlugins);
        }
        mEngine = new WebViewPluginEngine(plugins);
    }

    public WebViewPluginEngine getEngine() {
        return mEngine;
    }

    public static void removeSession(Context context) {
        // The sync manager is created for the context before CookieManager is used.
        CookieSyncManager.createInstance(context);
        CookieManager.getInstance().removeSessionCookie();
    }
}
