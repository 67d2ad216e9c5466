/*
 * Static entry points that the game's JavaScript calls through the Cocos2d-x bridge, plus calls
 * from Java back into JavaScript. The constructor caches the current Cocos2dxActivity, its
 * application context and a channel number from app metadata in static fields, so methods that use
 * the field activity need that constructor to have run first. Work that evaluates JavaScript is
 * posted with runOnGLThread, while SDK and WebView work is posted with runOnUiThread, each as a
 * small Runnable from this package. The flag queries and handle3rdSdkLogout check the activity
 * first through isActivityValid.
 */
package com.jalveren.fyplatform.jsb;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.jalveren.fyplatform.AppActivity;
import com.jalveren.fyplatform.common.AppDataStore;
import com.jalveren.platform.base.NoProGuard;
import com.jalveren.platform.config.ConfigFlagReader;
import com.pay.channel.PayManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

public class JavascriptJavaBridge implements NoProGuard {

    private static final String TAG = "thr_jsb";

    private static String channel = "";
    /**
     * Package-visible so the listener classes can post to the GL thread through it; null until the
     * constructor runs.
     */
    static Cocos2dxActivity activity = null;
    private static Context appContext = null;

    public JavascriptJavaBridge() {
        activity = (Cocos2dxActivity) Cocos2dxHelper.getActivity();
        appContext = activity.getApplicationContext();
        // Stored as decimal text; in the shown code it only appears in log messages.
        channel = String.valueOf(AppDataStore.getMetaDataInt(activity, "JALVEREN_CHANNEL_SRC_KEY"));
        Log.w(TAG, "channel->" + channel);
    }

    /**
     * True only when the cached activity exists and is not finishing; a warning is logged
     * otherwise, so a skipped call leaves a trace.
     */
    private static boolean isActivityValid() {
        boolean ret = true;

        if (activity == null || activity.isFinishing()) {
            ret = false;
        }

        if ((activity instanceof Cocos2dxActivity) == false) {
            ret = false;
        }

        if (!ret) {
            Log.w(TAG, "Cocos2dActivity is null");
        }

        return ret;
    }

    public static void toJSCmdLogin(final String jsonstr) {
        // No validity check here, unlike handle3rdSdkLogout; the JSON text is spliced into a
        // JavaScript call on the GL thread.
        activity.runOnGLThread(new ThirdSdkLoginCallbackTask(jsonstr));
    }

    public static void toJSCmdLogout(final String jsonstr) {
        activity.runOnGLThread(new ThirdSdkLogoutCallbackTask(jsonstr));
    }

    public static boolean is3rdSdkLogin() {
        // Short-circuits, so the config flag is read only when the activity is usable; otherwise
        // the result is false.
        return isActivityValid() && ConfigFlagReader.readFlag(activity, "JALVEREN_IS_3RD_LOGIN_KEY");
    }

    public static void handle3rdSdkLogin(String jsonstr) {
        Log.w(TAG, "handle3rdSdkLogin->from_js" + jsonstr + ",回调统一在此");
        // Login is started on the UI thread; jsonstr is only logged.
        activity.runOnUiThread(new ThirdSdkLoginHandler());
    }

    public static void handleWXLogin(String jsonstr) {
        Log.w(TAG, "handleWXLogin->from_js->" + jsonstr + ",回调统一在appact中,channel->" + channel);
        activity.runOnUiThread(new WxLoginHandler());
    }

    public static boolean is3rdSdkLogout() {
        return isActivityValid() && ConfigFlagReader.readFlag(activity, "JALVEREN_IS_3RD_LOGOUT_KEY");
    }

    public static void handle3rdSdkLogout() {
        Log.w(TAG, "handle3rdSdkLogout->回调统一在此");

        if (isActivityValid()) {
            activity.runOnUiThread(new ThirdSdkLogoutHandler());
        }
    }

    /**
     * Returns true without waiting for any SDK result.
     */
    public static boolean handleWXLogout() {
        Log.w(TAG, "handleWXLogout->channel->" + channel + ",没有回调只是清空本地数据");
        PayManager.getInstance();
        new NoOpResultListener();
        return true;
    }

    /*JSB里调用退出动作*/
    public static void exitGame() {
        // Posts through AppActivity.getThiz() rather than the cached activity, though validity is
        // judged on the cached one.
        if (isActivityValid()) {
            AppActivity.getThiz().runOnGLThread(new ExitGameTask());
        }
    }

    // 采用异或加密的方式进行加密
    public static String simpleXor(String str, String key) {
        // Key characters repeat cyclically, with j wrapping to 0 after the last one. For example,
        // 'a' (97) XOR 'b' (98) gives char 3. Running the result through again with the same key
        // restores the input, because XOR undoes itself.
        char[] data = str.toCharArray();
        char[] keyCh = key.toCharArray();
        for (int i = 0, j = 0; i < data.length; i++) {
            data[i] = (char) (data[i] ^ keyCh[j]);
            j = (j + 1) % keyCh.length;
        }
        System.out.println("java : string=>" + new String(data));
        return new String(data);
    }

    /**
     * Returns the device address as text, or an empty string when there is no connectivity
     * service, no connected network, a network type other than mobile or Wi-Fi, or no usable
     * address.
     */
    public static String getLocalIp() {
        Activity activity = AppActivity.getThiz();
        ConnectivityManager cm = (ConnectivityManager) activity
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return "";
        }

        NetworkInfo networkInfo = cm.getActiveNetworkInfo();

        if (networkInfo == null || !networkInfo.isConnected()) {
            return "";
        }

        int type = networkInfo.getType();
        String ip = "";
        // On mobile data, the first non-loopback address across all interfaces is returned, in
        // IPv4 or IPv6 text; a SocketException falls through to the empty result.
        if (type == ConnectivityManager.TYPE_MOBILE) {
            try {
                for (Enumeration<NetworkInterface> en = NetworkInterface
                        .getNetworkInterfaces(); en.hasMoreElements(); ) {
                    NetworkInterface intf = en.nextElement();
                    for (Enumeration<InetAddress> enumIpAddr = intf
                            .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                        InetAddress inetAddress = enumIpAddr.nextElement();
                        if (!inetAddress.isLoopbackAddress()) {
                            return inetAddress.getHostAddress();
                        }
                    }
                }
            } catch (SocketException e) {
                e.printStackTrace();
            }
        } else if (type == ConnectivityManager.TYPE_WIFI) {
            WifiManager wifiManager = (WifiManager) AppActivity.getThiz()
                    .getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // Turns Wi-Fi on if it reports as disabled, before the connection info is read.
            if (!wifiManager.isWifiEnabled()) {
                wifiManager.setWifiEnabled(true);
            }
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            int ipAddress = wifiInfo.getIpAddress();
            // The int holds the IPv4 address lowest byte first, so 0x0100A8C0 gives 192.168.0.1.
            // The last shift is unsigned so that a high byte of 128 or more stays positive.
            ip = (ipAddress & 0xFF) + "." + ((ipAddress >> 8) & 0xFF) + "."
                    + ((ipAddress >> 16) & 0xFF) + "."
                    + (ipAddress >>> 24);
            return ip;
        }
        return "";
    }

    public static void getUA() {
        // Returns at once; the user agent reaches JavaScript later through dspapi486Callback.
        AppActivity.getThiz().runOnUiThread(new UserAgentFetchTask());
    }
}
