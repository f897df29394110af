// Small replacement for Sonic's engine settings, which are not here.
package com.tencent.sonic.sdk;

public class SonicConfig {
}
