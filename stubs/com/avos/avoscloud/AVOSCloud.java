// Stand-in for the LeanCloud SDK's AVOSCloud: initialize starts the in-memory back end (see
// LocalBackend) empty and signs out; the debug-log switch turns on logging of its requests.
package com.avos.avoscloud;

import android.content.Context;

public class AVOSCloud {
    static boolean debugLogEnabled;

    /**
     * Both keys are ignored; the SDK connects with them.
     */
    public static void initialize(Context context, String applicationId, String clientKey) {
        LocalBackend.reset(context);
        AVUser.logOut();
    }

    public static void setDebugLogEnabled(boolean enabled) {
        debugLogEnabled = enabled;
    }
}
