/*
 * Static logging wrappers that skip empty messages or null input and otherwise forward to the
 * Logger library under the QRCode tag, but only while release is false; formatMap turns a map into
 * text for logMap.
 */
package com.github.melreria.qrscanner.j;

import android.text.TextUtils;

import com.orhanobut.logger.Logger;

import java.util.Iterator;
import java.util.Map;

public class DebugLog {

    private static final String TAG = "QRCode";
    private static boolean release = true;

    public static void log(String message) {
        if (TextUtils.isEmpty(message))
            return;
        if (!release) {
            // Sets the tag used by the log call that follows.
            Logger.t(TAG);
            Logger.i(message);
        }
    }

    public static void logVerbose(String message) {
        if (TextUtils.isEmpty(message))
            return;
        if (!release) {
            Logger.t(TAG);
            Logger.v(message);
        }
    }

    public static void logError(Throwable t) {
        if (t == null)
            return;
        if (!release) {
            Logger.t(TAG);
            Logger.e(t, "error");
        }
    }

    public static void logDebug(String message) {
        if (TextUtils.isEmpty(message))
            return;
        if (!release) {
            Logger.t(TAG);
            Logger.d(message);
        }
    }
    
    public static void logMap(Map map) {
        if (map == null)
            return;
        if (!release) {
            Logger.t(TAG);
            Logger.i(formatMap(map));
        }
    }

    /**
     * Each entry becomes key:value, lines joined by newline with none after the last; a null value
     * prints empty, so {a=1, b=null} gives a:1 then b: in iteration order. A null key throws
     * NullPointerException.
     */
    public static String formatMap(Map map) {
        StringBuffer buf = new StringBuffer();
        for (Iterator it = map.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry entry = (Map.Entry) it.next();
            buf.append(entry.getKey().toString()).append(":").append((entry.getValue() == null ? "" : entry.getValue().toString())).append((it.hasNext() ? "\n" : ""));
        }
        return buf.toString();
    }

}
