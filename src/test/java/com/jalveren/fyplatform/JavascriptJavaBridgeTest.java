/*
 * Checks JavascriptJavaBridge's static calls: the ones that send script to the engine, the
 * manifest login flag, the XOR helper, the Wi-Fi address and the user agent. Script calls reach
 * the engine only once the main looper runs, so those tests call idle() before reading the logged
 * scripts.
 */
package com.jalveren.fyplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.jalveren.fyplatform.jsb.JavascriptJavaBridge;

import java.net.InetAddress;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWebSettings;
import org.robolectric.shadows.ShadowWifiInfo;

public class JavascriptJavaBridgeTest extends LaunchedApp {
    @Test
    public void scriptsReachTheEngine() {
        JavascriptJavaBridge.exitGame();
        // Login and logout each pass their JSON as the single argument of thirdSdkLoginCallback or
        // thirdSdkLogoutCallback.
        JavascriptJavaBridge.toJSCmdLogin("{\"result\":0}");
        JavascriptJavaBridge.toJSCmdLogout("{\"result\":1}");
        idle();
        assertTrue(scripts().contains("cc.director.end()"));
        assertTrue(scripts().contains("thirdSdkLoginCallback({\"result\":0})"));
        assertTrue(scripts().contains("thirdSdkLogoutCallback({\"result\":1})"));
    }

    @Test
    public void is3rdSdkLoginFollowsTheManifestFlag() {
        assertFalse(JavascriptJavaBridge.is3rdSdkLogin());
        // The flag is read on each call, so a change to the meta-data shows on the next call.
        metaData().putBoolean("JALVEREN_IS_3RD_LOGIN_KEY", true);
        assertTrue(JavascriptJavaBridge.is3rdSdkLogin());
    }

    @Test
    public void simpleXorTwiceGivesTheInputBack() {
        // XOR with the same key undoes itself, so a second pass gives "user:42" back; the first
        // pass must differ from the input.
        String once = JavascriptJavaBridge.simpleXor("user:42", "k3y");
        assertFalse("user:42".equals(once));
        assertEquals("user:42", JavascriptJavaBridge.simpleXor(once, "k3y"));
    }

    @Test
    public void localIpOnWifiIsTheDottedWifiAddress() throws Exception {
        // Marking Wi-Fi as the active network makes getLocalIp read the Wi-Fi connection's
        // address.
        shadowOf(activity.cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setInetAddress(InetAddress.getByName("192.168.1.200"));
        shadowOf((WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        assertEquals("192.168.1.200", JavascriptJavaBridge.getLocalIp());
    }

    @Test
    public void userAgentReachesItsCallback() {
        // getUA passes the default user agent to its callback in single quotes.
        ShadowWebSettings.setDefaultUserAgent("TestAgent/1.0");
        JavascriptJavaBridge.getUA();
        idle();
        assertTrue(scripts().contains("dspapi486Callback('TestAgent/1.0')"));
    }
}
