/*
 * Application subclass that keeps a static instance and, on creation, finds the current process
 * name by matching its pid among the running app processes. It compares that name with the package
 * name and then touches the PayManager singleton.
 */
package com.jalveren.fyplatform;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;

import com.pay.channel.PayManager;

import java.util.List;

public class GlobalApp extends BaseApp {

    private static GlobalApp instance;

    public GlobalApp() {
        super();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the system-service lookup below, which goes through this field.
        instance = this;
        String processName = null;
        String packageName = getPackageName();

        int pId = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) instance
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        if (appProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.pid == pId) {
                    processName = appProcess.processName;
                    break;
                }
            }
        }
        // processName stays null if no pid matches, which gives false; a process named exactly
        // after the package gives true, and one named with a ":remote" suffix gives false.
        boolean isMainProcess = packageName.equals(processName);
        PayManager.getInstance();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}
