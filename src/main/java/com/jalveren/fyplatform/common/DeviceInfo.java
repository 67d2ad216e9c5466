/*
 * Builds the device description that JniComm.getNativeInfo hands to the JS engine, and reports
 * what kind of network is active. getDeviceInfoJson fills a static map once per key (version,
 * channel source, device id, pay source) and reuses those values on later calls. Location is
 * rebuilt on every call from AppDataStore.instance, which LocationReceiver replaces on each fix.
 * getNetworkType reads the active network through the ConnectivityManager of AppActivity and maps
 * it to a small code.
 */
package com.jalveren.fyplatform.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.jalveren.fyplatform.AppActivity;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxHelper;

public final class DeviceInfo {

    /**
     * 本地信息缓存
     */
    private static Map<String, Object> cache = new HashMap<String, Object>();

    /**
     * 收集本地信息(版本、渠道、imei、定位等), 放入cache后以json返回
     */
    public static String getDeviceInfoJson()
    {
        if (null == cache)
        {
            cache = new HashMap<String, Object>();
        }
        if (null == cache.get("versionString"))
        {
            cache.put("versionString", AppDataStore.getAppVersion(Cocos2dxHelper.getActivity()));
        }
        if (null == cache.get("versionCode"))
        {
            // Drops the last dot-separated part of the version name, so "1.2.3" is stored as
            // "1.2".
            cache.put("versionCode", AppDataStore.getAppVersion(Cocos2dxHelper.getActivity()).substring(0, AppDataStore.getAppVersion(Cocos2dxHelper.getActivity()).lastIndexOf('.')));
        }
        if (null == cache.get("source"))
        {
            cache.put("source", String.valueOf(AppDataStore.getMetaDataInt(Cocos2dxHelper.getActivity(), "JALVEREN_CHANNEL_SRC_KEY")));
        }
        if (null == cache.get("imei"))
        {
            cache.put("imei", AppDataStore.getDeviceId(Cocos2dxHelper.getActivity()));
        }
        // Written on every call, unlike the keys above, so each JSON carries the latest fix.
        cache.put("location", getLocationInfo());
        if (null == cache.get("paySource"))
        {
            cache.put("paySource", String.valueOf(AppDataStore.getMetaDataIntOrOne(Cocos2dxHelper.getActivity(), "JALVEREN_PAY_SRC_KEY")));
        }

        return JSON.toJSONString(cache);
    }

    /**
     * 不以cache缓存而是直接获取
     */
    private static Map<String, Object> getLocationInfo()
    {
        // Any exception while reading is printed and the map is returned with whatever keys were
        // set before it, possibly none. An example is AppDataStore.instance still being null
        // before the first location callback.
        Map<String, Object> location = new HashMap<String, Object>();
        try {

            location.put("latitude", AppDataStore.instance.getLatitude());
            location.put("longtitude", AppDataStore.instance.getLongitude());
            location.put("province", AppDataStore.instance.getProvince());
            location.put("city", AppDataStore.instance.getCity());

        }catch (Exception e)
        {
            e.printStackTrace();
        }

        return location;
    }

    /**
     * @return 0 - 无网络或无法获取
     *         1 - wifi类
     *         2 - 移动网络
     *         3 - 其他类型网络
     */

    public static int getNetworkType() {

        // Stays 0 unless AppActivity is live and the active network is connected; for example a
        // connected Wi-Fi network gives 1.
        int netType = 0;
        boolean anActivity = AppActivity.getThiz() != null && !AppActivity.getThiz().isFinishing();
        if (!anActivity) {
            Log.e("JavascriptJavaBridge", "Cocos2dActivity is null");
        }

        if (anActivity) {


            ConnectivityManager connectivityManager
                    = (ConnectivityManager) AppActivity.getThiz().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {

                NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetInfo != null && activeNetInfo.isConnected()) {

                    // Any connected type other than Wi-Fi or mobile, such as Ethernet, maps to 3.
                    switch (activeNetInfo.getType()) {

                        case ConnectivityManager.TYPE_WIFI:
                            netType = 1;
                            break;
                        case ConnectivityManager.TYPE_MOBILE:
                            netType = 2;
                            break;
                        default:
                            netType = 3;
                            break;
                    }
                }
            }
        }
        return netType;
    }
}
