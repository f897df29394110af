/*
 * Robolectric tests that drive WebViewManager through its public calls: setup and listeners, X5
 * pre-initialisation, building the plugin engine, Sonic session pre-creation, event dispatch to
 * web views, and session cookie removal. Each test instance initialises the object returned by
 * getInstance with the Robolectric application and a no-op logger.
 */
package com.tencent.qgame.component.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import com.tencent.qgame.component.webview.interfaces.DownloadInterface;
import com.tencent.qgame.component.webview.interfaces.LogInterface;
import com.tencent.qgame.component.webview.ui.CustomWebView;
import com.tencent.qgame.component.webview.webviewplugin.WebViewPlugin;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.sonic.sdk.SonicEngine;
import com.tencent.sonic.sdk.SonicSessionConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final LogInterface log = (tag, msg) -> { };
    private final WebViewManager manager = WebViewManager.getInstance().init(app).setLog(log);

    /**
     * Records each script instead of running it, so dispatch output can be compared as text.
     * loadUrl gives the page the URL that target prefixes are matched against.
     */
    private static class Page extends CustomWebView {
        final List<String> scripts = new ArrayList<>();

        Page(String url) {
            super(RuntimeEnvironment.getApplication());
            loadUrl(url);
        }

        @Override
        public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
            scripts.add(script);
        }
    }

    /**
     * Plugin that claims exactly the one given scheme, letting a test see which plugin source the
     * engine consulted.
     */
    private static WebViewPlugin handling(final String scheme) {
        return new WebViewPlugin() {
            @Override
            protected boolean handleSchemaRequest(CustomWebView webView, String url, String urlScheme) {
                return scheme.equals(urlScheme);
            }
        };
    }

    @Test
    public void setupKeepsWhatItIsGiven() {
        DownloadInterface download = new DownloadInterface() { };
        // Setting null after a real listener must leave the real one in place, as the assertion
        // below expects.
        manager.setDownloadListener(download).setDownloadListener(null);
        assertSame(app, manager.getApplication());
        assertSame(log, manager.getClient().mLog);
        assertSame(download, manager.getDownloadListener());
        assertThrows(IllegalArgumentException.class, () -> manager.init(null));
    }

    @Test
    public void preInitReachesTheX5Core() {
        final List<String> heard = new ArrayList<>();
        // QbSdk.initX5Environment as shown calls both callbacks synchronously with isX5Core false.
        // The later one-argument preInit must not reach this callback, since heard holds exactly
        // two entries.
        manager.preInit(app, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
                heard.add("core");
            }

            @Override
            public void onViewInitFinished(boolean isX5Core) {
                heard.add("view " + isX5Core);
            }
        }).preInit(app);
        assertEquals(Arrays.asList("core", "view false"), heard);
    }

    @Test
    public void engineAsksTheFactoryAndTemporaryPlugins() {
        CustomWebView view = new CustomWebView(app);
        manager.createWebViewPluginEngine(() -> Collections.singletonList(handling("jsbridge")),
                Collections.singletonList(handling("qgame")), null).initEngine();
        assertTrue(manager.judgeSchemeAvailable(view, "jsbridge://ui"));
        assertTrue(manager.judgeSchemeAvailable(view, "qgame://room"));
        assertFalse(manager.judgeSchemeAvailable(view, "https://qq.com"));

        // Rebuilding with no factory and no temporary plugins must replace the earlier engine, so
        // qgame is no longer claimed.
        manager.createWebViewPluginEngine(null, null, null).initEngine();
        assertFalse(manager.judgeSchemeAvailable(view, "qgame://room"));
    }

    @Test
    public void sonicEngineIsMadeOnceAndPreCreatesSessions() {
        SonicEngine engine = manager.getSonicEngine();
        assertSame(engine, manager.getSonicEngine());
        // The session for this URL already exists, and SonicEngine.preCreateSession uses
        // putIfAbsent, so it returns false here.
        manager.preInitSonicSession("https://qq.com/live");
        assertFalse(engine.preCreateSession("https://qq.com/live", new SonicSessionConfig()));
    }

    @Test
    public void dispatchRunsTheEventInRegisteredTargets() throws Exception {
        Page live = new Page("https://live.qq.com/"), other = new Page("https://qq.com/");
        // The page is registered twice, yet it receives one script.
        manager.registerEvent(live);
        manager.registerEvent(live);
        manager.registerEvent(other);
        manager.dispatch("1", "gift", new JSONObject().put("n", 2), new JSONObject(),
                new ArrayList<>(Collections.singletonList("https://live")));
        assertEquals("[window.dispatchEvent(new CustomEvent(\"gift\",{detail:{\"id\":\"1\",\"name\":\"gift\","
                + "\"data\":{\"n\":2},\"source\":{}}}))]", live.scripts.toString());
        assertTrue(other.scripts.isEmpty());

        manager.unregisterEvent(live);
        // An empty target list reaches every registered page. Live was unregistered, so only other
        // gets the follow event.
        manager.dispatch("2", "follow", null, null, new ArrayList<>());
        assertEquals(1, live.scripts.size());
        assertEquals(1, other.scripts.size());
    }

    @Test
    public void removeSessionKeepsPersistentCookies() {
        CookieManager cookies = CookieManager.getInstance();
        // The first cookie has no expiry, which makes it a session cookie. Only the cookie with
        // Expires survives removeSession.
        cookies.setCookie("https://qq.com", "session=1");
        cookies.setCookie("https://qq.com", "kept=2; Expires=Fri, 01 Jan 2100 00:00:00 GMT");
        manager.removeSession(app);
        assertEquals("kept=2", cookies.getCookie("https://qq.com"));
    }
}
