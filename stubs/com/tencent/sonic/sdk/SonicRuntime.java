// Small replacement for Sonic's runtime, which is not here.
package com.tencent.sonic.sdk;

import android.content.Context;

public abstract class SonicRuntime {
    public SonicRuntime(Context context) {
    }
}
