// Small replacement for Sonic's engine, which is not here: the one engine keeps one pre-created
// session per URL.
package com.tencent.sonic.sdk;

import java.util.HashMap;
import java.util.Map;

public class SonicEngine {
    private static SonicEngine sInstance;
    private final Map<String, SonicSessionConfig> preloadedSessions = new HashMap<>();

    public static synchronized SonicEngine createInstance(SonicRuntime runtime, SonicConfig config) {
        if (sInstance == null) {
            sInstance = new SonicEngine();
        }
        return sInstance;
    }

    public static synchronized boolean isGetInstanceAllowed() {
        return sInstance != null;
    }

    public static synchronized SonicEngine getInstance() {
        return sInstance;
    }

    public synchronized boolean preCreateSession(String url, SonicSessionConfig config) {
        return preloadedSessions.putIfAbsent(url, config) == null;
    }
}
