/*
 * Compile-time constants for package name, build type, distribution channel and version, with
 * debug turned off.
 */
package com.github.melreria.qrscanner;

public final class BuildInfo {

    public static final String PACKAGE_NAME = "com.github.melreria.qrscanner";

    public static final String BUILD_TYPE = "release";

    public static final String CHANNEL = "baidu";

    public static final int VERSION_CODE = 1;

    public static final String VERSION_NAME = "1.0";

    public static final boolean DEBUG = false;

}
