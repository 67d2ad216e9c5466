/*
 * Service that checks whether AppActivity is the top activity and stops itself once the app has
 * stayed in the background too long. onCreate starts a thread running BackgroundCheckRunnable with
 * this service, and checkRunningState performs one check. The running flag is cleared in onDestroy
 * and is volatile, so that thread sees the change.
 */
package com.jalveren.fyplatform;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.util.List;

public class CheckBackgroundService extends Service {
    volatile boolean running = true;
    /**
     * Counts background time in milliseconds, growing by 5000 per background check and reset to 0
     * when the activity is in front.
     */
    int backgroundElapsed = 0;

    // 每次检测累加5秒后台时长，超过90秒停止服务
    static void checkRunningState(CheckBackgroundService service) {
        String packageName = service.getPackageName();
        List<ActivityManager.RunningTaskInfo> runningTasks = ((ActivityManager) service.getSystemService(Context.ACTIVITY_SERVICE))
                .getRunningTasks(1);
        String className;
        if (runningTasks != null) {
            // Only a null list is guarded; an empty list would throw IndexOutOfBoundsException
            // here.
            className = runningTasks.get(0).topActivity.getClassName();
        } else {
            className = null;
        }
        if (packageName != null && packageName.startsWith("com.jalveren.fyplatform") && className != null
                && className.equals("com.jalveren.fyplatform.AppActivity")) {
            Log.i("CheckBackgroundService", "app isRunningForeGround");
            service.backgroundElapsed = 0;
        } else {
            Log.i("CheckBackgroundService", "app isRunningBackGround");
            service.backgroundElapsed += 5000;
            // The test is strictly greater than, so 18 consecutive background checks reach 90000
            // and continue, while the 19th (95000) stops the service.
            if (service.backgroundElapsed > 90000) {
                Log.w("CheckBackgroundService", "app kill itself in background");
                service.stopSelf();
            }
        }
    }

    /**
     * Returning null means the service can only be started, not bound.
     */
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onCreate() {
        super.onCreate();
        new Thread(new BackgroundCheckRunnable(this)).start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        running = false;
    }

}
