/*
 * Checks the JSON that getNativeInfo builds: values from the manifest, and a location object that
 * stays empty until a location is known and then carries its coordinates. Also checks the fallback
 * for a missing pay source key.
 */
package com.jalveren.fyplatform;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalveren.fyplatform.common.AppDataStore;
import com.jalveren.fyplatform.jni.JniComm;

import java.lang.reflect.Field;

import org.junit.Test;

public class NativeInfoTest extends LaunchedApp {
    @Test
    public void nativeInfoGivesManifestValuesAndTheLatestFix() throws Exception {
        // A new process: no location client and no fix yet.
        Field client = AppDataStore.class.getDeclaredField("locationClient");
        // Clearing the static locationClient and the AppDataStore instance means the first call
        // sees no location, even if an earlier test obtained one.
        client.setAccessible(true);
        client.set(null, null);
        AppDataStore.instance = null;

        JSONObject info = JSON.parseObject(JniComm.getNativeInfo());
        assertEquals("1.0.1", info.getString("versionString"));
        assertEquals("1.0", info.getString("versionCode"));
        assertEquals("340", info.getString("source"));
        assertEquals("2", info.getString("paySource"));
        assertEquals(0, info.getJSONObject("location").size());

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.25);
        fix.setLongitude(121.5);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) activity.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // startLocation picks up the last known GPS location set just above, and the next
        // getNativeInfo reports it.
        AppDataStore.startLocation(activity);

        JSONObject location = JSON.parseObject(JniComm.getNativeInfo()).getJSONObject("location");
        assertEquals(31.25, location.getDoubleValue("latitude"), 0);
        // The key is longtitude, spelled that way in the JSON.
        assertEquals(121.5, location.getDoubleValue("longtitude"), 0);
    }

    @Test
    public void paySourceWithoutItsKeyIsOne() {
        metaData().remove("JALVEREN_PAY_SRC_KEY");
        // With the key removed, getMetaDataIntOrOne falls back to 1.
        assertEquals(1, AppDataStore.getMetaDataIntOrOne(activity, "JALVEREN_PAY_SRC_KEY"));
    }
}
