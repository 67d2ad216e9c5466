/*
 * Receives location fixes from the BDLocation SDK and prints a readable summary to standard
 * output. It then publishes the coordinates, province and city by replacing AppDataStore.instance.
 * DeviceInfo reads that object whenever it builds the device JSON, so the latest fix is what JS
 * sees next.
 */
package com.jalveren.fyplatform.service;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.jalveren.fyplatform.common.AppDataStore;

/**
* 接受百度定位返回值并解析
*/
public final class LocationReceiver implements BDLocationListener {

    @Override
    public final void onReceiveLocation(BDLocation location) {

        StringBuffer sb = new StringBuffer(256);
        sb.append("time : ");

        sb.append(location.getTime());
        sb.append("\nerror code : ");
        sb.append(location.getLocType());
        sb.append("\nlatitude : ");
        sb.append(location.getLatitude());
        sb.append("\nlontitude : ");
        sb.append(location.getLongitude());
        sb.append("\nradius : ");
        sb.append(location.getRadius());
        // Only GPS fixes add speed, satellites, altitude and direction. Network fixes add address
        // and operator, and the other listed codes add only a description.
        if (location.getLocType() == BDLocation.TypeGpsLocation) {
            sb.append("\nspeed : ");
            sb.append(location.getSpeed());
            sb.append("\nsatellite : ");
            sb.append(location.getSatelliteNumber());
            sb.append("\nheight : ");
            sb.append(location.getAltitude());
            sb.append("\ndirection : ");
            sb.append(location.getDirection());
            sb.append("\naddr : ");
            sb.append(location.getAddrStr());
            sb.append("\ndescribe : ");
            sb.append("gps定位成功");

        } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
            sb.append("\naddr : ");
            sb.append(location.getAddrStr());
            //运营商信息
            sb.append("\noperationers : ");
            sb.append(location.getOperators());
            sb.append("\ndescribe : ");
            sb.append("网络定位成功");
        } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {
            sb.append("\ndescribe : ");
            sb.append("离线定位成功，离线定位结果也是有效的");
        } else if (location.getLocType() == BDLocation.TypeServerError) {
            sb.append("\ndescribe : ");
            sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
        } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
            sb.append("\ndescribe : ");
            sb.append("网络不同导致定位失败，请检查网络是否通畅");
        } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
            sb.append("\ndescribe : ");
            sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
        }
        sb.append("\nlocationdescribe : ");
        sb.append(location.getLocationDescribe());
        System.out.println(sb.toString());
        // A fresh object replaces the previous one on every fix, so nothing from an earlier fix
        // carries over.
        AppDataStore.instance = new AppDataStore();
        AppDataStore.instance.setLatitude(location.getLatitude());
        AppDataStore.instance.setLongitude(location.getLongitude());
        AppDataStore.instance.setProvince(location.getProvince());
        AppDataStore.instance.setCity(location.getCity());
    }

    /**
     * Required by the listener interface; hotspot notices are ignored.
     */
    @Override
    public final void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState)
    {
    }
}
