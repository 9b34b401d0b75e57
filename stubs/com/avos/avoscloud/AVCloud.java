// Stand-in for the LeanCloud SDK's AVCloud: only the production/staging switch the app sets. The
// in-memory back end has one environment, so the flag is only kept.
package com.avos.avoscloud;

public class AVCloud {
    static boolean productionMode = true;

    public static void setProductionMode(boolean productionMode) {
        AVCloud.productionMode = productionMode;
    }
}
