/*
 * Checks that network changes reach native as callNativeMethodAyscResp networkType, with type 1
 * for Wi-Fi, 2 for mobile and 0 for none. Also checks that getNetworkType answers with the same
 * codes on request.
 */
package com.jalveren.fyplatform;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jalveren.fyplatform.jni.JniComm;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;

public class NetworkTypeTest extends LaunchedApp {
    private static final String WIFI = "callNativeMethodAyscResp networkType {\"type\":\"1\"}";
    private static final String MOBILE = "callNativeMethodAyscResp networkType {\"type\":\"2\"}";
    private static final String NONE = "callNativeMethodAyscResp networkType {\"type\":\"0\"}";

    /**
     * A null type means no active network; the broadcast plus idle() delivers the change to the
     * app's receiver at once.
     */
    private void connect(Integer type) {
        NetworkInfo info = type == null ? null
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(activity.cm).setActiveNetworkInfo(info);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
    }

    @Test
    public void eachChangeOfTypeReachesNativeOnce() {
        connect(ConnectivityManager.TYPE_WIFI);
        connect(ConnectivityManager.TYPE_MOBILE);
        // The second mobile change repeats the type, so native must not hear of it again: three
        // changes of type give three calls.
        connect(ConnectivityManager.TYPE_MOBILE);
        connect(null);
        assertEquals(1, Collections.frequency(nativeCalls(), WIFI));
        assertEquals(1, Collections.frequency(nativeCalls(), MOBILE));
        assertEquals(1, Collections.frequency(nativeCalls(), NONE));
    }

    @Test
    public void getNetworkTypeAnswersTheActiveType() {
        connect(ConnectivityManager.TYPE_WIFI);
        assertEquals("{\"type\":\"1\"}", JniComm.callNativeMethod("getNetworkType", ""));
        connect(null);
        assertEquals("{\"type\":\"0\"}", JniComm.callNativeMethod("getNetworkType", ""));
    }
}
