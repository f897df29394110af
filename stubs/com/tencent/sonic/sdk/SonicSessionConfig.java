// Small replacement for Sonic's session settings, which are not here.
package com.tencent.sonic.sdk;

public class SonicSessionConfig {
}
