/*
 * Holds one process-wide set of web view settings and hooks, built by chained setters that each
 * return the same instance. The host callbacks (app settings, author, log, report, thread,
 * download) are stored on a WebViewPluginClient kept in mClient. Plugin engine setup, preinit and
 * session removal are passed on to the WebAccelerateHelper singleton. init(Application) stores the
 * application, which the Sonic runtime is later built from, and creates the event dispatcher.
 * Until init(Application) has run, the register, unregister and dispatch calls do nothing.
 */
package com.tencent.qgame.component.webview;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import com.tencent.qgame.component.webview.build.WebViewPluginClient;
import com.tencent.qgame.component.webview.interfaces.AppSettingInterface;
import com.tencent.qgame.component.webview.interfaces.AuthorInterface;
import com.tencent.qgame.component.webview.interfaces.DownloadInterface;
import com.tencent.qgame.component.webview.interfaces.LogInterface;
import com.tencent.qgame.component.webview.interfaces.ReportInterface;
import com.tencent.qgame.component.webview.interfaces.ThreadInterface;
import com.tencent.qgame.component.webview.parser.JsApiParserFactory;
import com.tencent.qgame.component.webview.receiver.EventDispatcher;
import com.tencent.qgame.component.webview.sonic.SonicRuntimeImpl;
import com.tencent.qgame.component.webview.ui.CustomWebView;
import com.tencent.qgame.component.webview.webviewplugin.WebAccelerateHelper;
import com.tencent.qgame.component.webview.webviewplugin.WebViewPlugin;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.sonic.sdk.SonicConfig;
import com.tencent.sonic.sdk.SonicEngine;
import com.tencent.sonic.sdk.SonicSessionConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class WebViewManager {
    /**
     * Created lazily by getInstance under a class lock. The constructor is package-private, so
     * code outside the package reaches the shared instance only through getInstance.
     */
    private static WebViewManager mInstance;
    private static final String TAG = "WebViewManager";
    private Handler mWebHandler;
    /**
     * Created by init(Application); while it is null, registerEvent, unregisterEvent and dispatch
     * skip their work.
     */
    private EventDispatcher mDispatcher;
    /**
     * Guards registerReceiver so that repeated init(Application) calls keep the first dispatcher
     * and the web views already registered on it.
     */
    private boolean mIsRegisteredReceiver = false;
    /**
     * Stays null until init(Application) runs; getSonicEngine passes it to the Sonic runtime when
     * it creates the engine.
     */
    private Application mApplication;

    @Deprecated
    public boolean isJsApiDebuggable = false;

    /**
     * Created in the constructor, so the setters below write into it without a null check.
     */
    private WebViewPluginClient mClient;

    /**
     * 请在需要使用 WebView 之前 init，使用建造者模式
     */
    WebViewManager() {
        init();
    }

    private void init() {
        if (mClient == null) {
            mClient = new WebViewPluginClient();
        }
    }

    /**
     * Throws IllegalArgumentException for a null app. Calling it again replaces the stored
     * application but leaves the existing dispatcher as it was.
     */
    public WebViewManager init(Application app) {
        if (null == app) {
            throw new IllegalArgumentException("application is null");
        }
        mApplication = app;
        registerReceiver();
        return this;
    }

    private void registerReceiver() {
        if (!mIsRegisteredReceiver) {
            mDispatcher = new EventDispatcher() ;
            mIsRegisteredReceiver = true ;
        }
    }

    /**
     * Acts only while mClient is null. A non-null argument is passed to the
     * WebViewPluginClient(client) constructor, and a null one yields an empty client.
     */
    public WebViewManager setClient(WebViewPluginClient client) {
        if (mClient == null) {
            if (client != null) {
                mClient = new WebViewPluginClient(client);
            } else {
                mClient = new WebViewPluginClient();
            }
        }
        return this;
    }

    public WebViewPluginClient getClient() {
        // When no client is held, a fresh client is returned without being stored, so callers
        // never get null here.
        return mClient != null ? mClient : new WebViewPluginClient();
    }

    public static WebViewManager getInstance() {
        if (mInstance == null) {
            synchronized (WebViewManager.class) {
                if (mInstance == null) {
                    mInstance = new WebViewManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * A null argument is ignored and the value already on the client is kept; the other set
     * methods below follow the same rule.
     */
    public WebViewManager setAppSetting(AppSettingInterface appSetting) {
        if (appSetting != null) {
            mClient.mAppSetting = appSetting;
        }
        return this;
    }

    public WebViewManager preInit(Context context, final QbSdk.PreInitCallback callback) {
        WebAccelerateHelper.getInstance().preInit(context, callback);
        return this;
    }

    /**
     * Same as the two-argument preInit, but with a callback whose two methods do nothing.
     */
    public WebViewManager preInit(Context context) {
        WebAccelerateHelper.getInstance().preInit(context, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {

            }

            @Override
            public void onViewInitFinished(boolean b) {

            }
        });

        return this;
    }

    public WebViewManager createWebViewPluginEngine(WebAccelerateHelper.CommonJsPluginFactory commonPluginList,
                                                    List<WebViewPlugin> temporaryConfigList,
                                                    JsApiParserFactory apiParserFactory) {
        WebAccelerateHelper.getInstance().createWebViewPluginEngine(commonPluginList, temporaryConfigList, apiParserFactory);
        return this;
    }

    public boolean judgeSchemeAvailable(CustomWebView webView, String url) {
        return WebAccelerateHelper.getInstance().getEngine().judgeSchemeAvailable(webView, url);
    }

    public WebViewManager initEngine() {
        WebAccelerateHelper.getInstance().initEngine();
        return this;
    }

    /**
     * 请在需要使用 WebView 之前 setAuthor，使用建造者模式
     */
    public WebViewManager setAuthor(AuthorInterface author) {
        if (author != null) {
            mClient.mAuthor = author;
        }
        return this;
    }

    /**
     * 请在需要使用 WebView 之前 setLog，使用建造者模式
     */
    public WebViewManager setLog(LogInterface log) {
        if (log != null) {
            mClient.mLog = log;
        }
        return this;
    }

    public WebViewManager setReport(ReportInterface report) {
        if (report != null) {
            mClient.mReport = report;
        }
        return this;
    }

    /**
     * 请在需要使用 WebView 之前 setThread，使用建造者模式
     */
    public WebViewManager setThread(ThreadInterface thread) {
        if (thread != null) {
            mClient.mThread = thread;
        }
        return this;
    }

    public WebViewManager setDownloadListener(DownloadInterface listener) {
        if (null != listener) {
            mClient.mDownload = listener;
        }
        return this;
    }

    /**
     * Returns null when there is no client or no download listener has been set.
     */
    public DownloadInterface getDownloadListener() {
        return null != mClient ? mClient.mDownload : null;
    }

    public Application getApplication() {
        return mApplication;
    }

    public void removeSession(Context context) {
        WebAccelerateHelper.removeSession(context);
    }

    /**
     * get the sonic engine
     * @return Sonic engine
     */
    public SonicEngine getSonicEngine() {
        // Creates a Sonic engine from the stored application and a default SonicConfig when
        // getInstance is not yet allowed; otherwise it returns the existing engine.
        if (!SonicEngine.isGetInstanceAllowed()) {
            return SonicEngine.createInstance(new SonicRuntimeImpl(mApplication), new SonicConfig());
        }

        return SonicEngine.getInstance();
    }

    public void registerEvent(CustomWebView webView) {
        if (mDispatcher != null) {
            mDispatcher.registerWebView(webView);
        }
    }

    public void unregisterEvent(CustomWebView webView) {
        if (mDispatcher != null) {
            mDispatcher.unregisterWebView(webView);
        }
    }

    public void dispatch(String id, String eventName, JSONObject data, JSONObject source,ArrayList<String> otherTargets) {
        if (mDispatcher != null) {
            // Logs through the client's log hook before handing the event to the dispatcher.
            mClient.mLog.d(TAG, "dispatchEvent, id=" + id + " , eventName=" + eventName);
            mDispatcher.dispatch(id,eventName,data,source,otherTargets);
        }
    }

    public void preInitSonicSession(String url){
        mClient.mLog.d("SonicImpl_WebViewManager","preInit sonic url=" + url);
        SonicSessionConfig config = new SonicSessionConfig();
        // Uses a default SonicSessionConfig and the shared instance's engine, so the first call
        // here may also create the engine.
        getInstance().getSonicEngine().preCreateSession(url, config);
    }

}
