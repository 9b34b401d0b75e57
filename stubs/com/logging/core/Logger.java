// Stand-in for the com.logging.core Logger: forwards to android.util.Log; tag(String) sets the tag
// of the next call only.
package com.logging.core;

import android.util.Log;

public final class Logger {
    private static final String DEFAULT_TAG = "Logger";
    private static final ThreadLocal<String> nextTag = new ThreadLocal<>();

    private Logger() {
    }

    public static void tag(String tag) {
        nextTag.set(tag);
    }

    private static String takeTag() {
        String tag = nextTag.get();
        nextTag.remove();
        return tag != null ? tag : DEFAULT_TAG;
    }

    public static void log(String message) {
        Log.i(takeTag(), message);
    }

    public static void verbose(String message) {
        Log.v(takeTag(), message);
    }

    public static void debug(String message) {
        Log.d(takeTag(), message);
    }

    public static void error(Throwable throwable, String message) {
        Log.e(takeTag(), message, throwable);
    }
}
