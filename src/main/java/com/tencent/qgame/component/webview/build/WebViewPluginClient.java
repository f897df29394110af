/*
 * Bundles the host's service implementations (settings, author, log, report, thread, download) as
 * public fields that callers read and assign directly. The copy constructor makes a second holder
 * pointing at the same implementation objects, so both holders share them.
 */
package com.tencent.qgame.component.webview.build;

import com.tencent.qgame.component.webview.interfaces.AppSettingInterface;
import com.tencent.qgame.component.webview.interfaces.AuthorInterface;
import com.tencent.qgame.component.webview.interfaces.DownloadInterface;
import com.tencent.qgame.component.webview.interfaces.LogInterface;
import com.tencent.qgame.component.webview.interfaces.ReportInterface;
import com.tencent.qgame.component.webview.interfaces.ThreadInterface;

public class WebViewPluginClient {
    public AppSettingInterface mAppSetting;
    public AuthorInterface mAuthor;
    public LogInterface mLog;
    public ReportInterface mReport;
    public ThreadInterface mThread;
    public DownloadInterface mDownload;

    public WebViewPluginClient() {
    }

    /**
     * Copies references only, and a null argument throws NullPointerException.
     */
    public WebViewPluginClient(WebViewPluginClient client) {
        mAppSetting = client.mAppSetting;
        mAuthor = client.mAuthor;
        mLog = client.mLog;
        mReport = client.mReport;
        mThread = client.mThread;
        mDownload = client.mDownload;
    }
}
