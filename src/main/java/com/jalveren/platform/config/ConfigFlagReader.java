/*
 * Reads one boolean flag from the app's own manifest meta-data, asking the package manager afresh
 * on every call.
 */
package com.jalveren.platform.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class ConfigFlagReader {
    /**
     * The boolean meta-data flag under key in AndroidManifest.xml; false when it is absent.
     */
    public static boolean readFlag(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data at all; that case and a
            // missing key both give false.
            return info.metaData != null && info.metaData.getBoolean(key, false);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }
}
