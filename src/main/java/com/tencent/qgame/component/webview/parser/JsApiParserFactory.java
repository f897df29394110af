/*
 * Method-less interface taken as createWebViewPluginEngine's third argument.
 */
package com.tencent.qgame.component.webview.parser;

public interface JsApiParserFactory {
}
