/*
 * Broadcasts named events to registered web views by running a window.dispatchEvent script in
 * each. dispatch builds the script once, then runs it in every registered page whose URL starts
 * with a target prefix, or in all pages when the target list is null or empty.
 */
package com.tencent.qgame.component.webview.receiver;

import com.tencent.qgame.component.webview.ui.CustomWebView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EventDispatcher {
    private final List<CustomWebView> mWebViews = new ArrayList<>();

    public void registerWebView(CustomWebView webView) {
        // Duplicates are skipped, so a page registered twice gets one script per dispatch.
        if (!mWebViews.contains(webView)) {
            mWebViews.add(webView);
        }
    }

    public void unregisterWebView(CustomWebView webView) {
        mWebViews.remove(webView);
    }

    public void dispatch(String id, String eventName, JSONObject data, JSONObject source,
                         ArrayList<String> otherTargets) {
        String js;
        try {
            JSONObject detail = new JSONObject().put("id", id).put("name", eventName)
                    .put("data", data).put("source", source);
            // In org.json, put with a null value removes the key, so null data or source is left
            // out of detail.
            js = "window.dispatchEvent(new CustomEvent(" + JSONObject.quote(eventName) + ",{detail:" + detail + "}))";
        } catch (JSONException e) {
            return;
        }
        for (CustomWebView webView : mWebViews) {
            if (otherTargets == null || otherTargets.isEmpty() || isTarget(webView.getUrl(), otherTargets)) {
                webView.evaluateJavascript(js, null);
            }
        }
    }

    private static boolean isTarget(String url, List<String> targets) {
        if (url == null) {
            return false;
        }
        for (String target : targets) {
            if (url.startsWith(target)) {
                return true;
            }
        }
        return false;
    }
}
