/*
 * Static holder for the debug flag and the LeanCloud app id and key. The two strings can be
 * reached only through their getters.
 */
package com.github.melreria.qrscanner.constants;

import com.github.melreria.qrscanner.BuildInfo;

/**
 * App settings read by QRApplication: the build flag and the LeanCloud keys.
 */
public class Config {

    public static final boolean DEBUG = BuildInfo.DEBUG;

    private static final String LEAN_CLOUD_APP_ID = "qrscanner-app-id";

    private static final String LEAN_CLOUD_KEY = "qrscanner-app-key";

    public static String getLeanCloudAppId() {
        return LEAN_CLOUD_APP_ID;
    }

    public static String getLeanCloudKey() {
        return LEAN_CLOUD_KEY;
    }
}
