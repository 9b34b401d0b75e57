package com.github.melreria.qrscanner.j;

import android.text.TextUtils;

import com.orhanobut.logger.Logger;

import java.util.Iterator;
import java.util.Map;

public class DebugLog {

    private static final String TAG = "QRCode";
    /**
     * While release is true, every logging method here returns without output.
     */
    private static boolean release = true;

    public static void log(String object) {
        // Null or empty messages are dropped in either mode.
        if (TextUtils.isEmpty(object))
            return;
        if (!release) {
            // The tag is set before every call so each message carries it.
            Logger.t(TAG);
            Logger.i(object);
        }
    }

    public static void logVerbose(String object) {
        if (TextUtils.isEmpty(object))
            return;
        if (!release) {
            Logger.t(TAG);
            Logger.v(object);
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

    public static void logDebug(String object) {
        if (TextUtils.isEmpty(object))
            return;
        if (!release) {
            Logger.t(TAG);
            Logger.d(object);
        }
    }
    
    public static void logMap(Map m) {
        if (m == null)
            return;
        if (!release) {
            Logger.t(TAG);
            Logger.i(formatMap(m));
        }
    }

    /**
     * Works regardless of release. Entries are joined by newlines with no trailing one, in map
     * iteration order. A null value prints empty, so {a=1, b=null} gives "a:1\nb:".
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
