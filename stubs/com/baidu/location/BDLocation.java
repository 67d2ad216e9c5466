/*
 * Stand-in for the location SDK's fix (a device service, plain), made from an android.location.Location.
 */
package com.baidu.location;

import android.location.Location;
import android.location.LocationManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads position values from the wrapped Location, while the address fields stay null unless
 * package code sets them.
 */
public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private final Location fix;
    String province;
    String city;
    String addrStr;

    BDLocation(Location fix) {
        this.fix = fix;
    }

    public String getTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(fix.getTime()));
    }

    public int getLocType() {
        // Chosen only by provider: a GPS fix gives 61 and any other gives 161, so no error type is
        // ever returned.
        return LocationManager.GPS_PROVIDER.equals(fix.getProvider()) ? TypeGpsLocation : TypeNetWorkLocation;
    }

    public double getLatitude() {
        return fix.getLatitude();
    }

    public double getLongitude() {
        return fix.getLongitude();
    }

    public float getRadius() {
        return fix.getAccuracy();
    }

    public float getSpeed() {
        return fix.getSpeed();
    }

    public int getSatelliteNumber() {
        return fix.getExtras() == null ? 0 : fix.getExtras().getInt("satellites");
    }

    public double getAltitude() {
        return fix.getAltitude();
    }

    public float getDirection() {
        return fix.getBearing();
    }

    public String getAddrStr() {
        return addrStr;
    }

    /** No operator is known to the stand-in. */
    public int getOperators() {
        return 0;
    }

    public String getLocationDescribe() {
        return addrStr;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }
}
