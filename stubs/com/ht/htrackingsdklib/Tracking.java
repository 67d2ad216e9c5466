/*
 * Stand-in for the tracking (analytics) SDK, plain: it logs what it is given.
 */
package com.ht.htrackingsdklib;

import android.content.Context;
import android.util.Log;

public final class Tracking {
    public static void reset(Context context) {
        Log.i("Tracking", "reset");
    }

    /**
     * Nothing is sent anywhere; only uid, chnl and appName are logged.
     */
    public static void init(Context context, String appKey, boolean debug, String uid, String chnl, String appName) {
        Log.i("Tracking", "init uid=" + uid + " chnl=" + chnl + " appName=" + appName);
    }
}
