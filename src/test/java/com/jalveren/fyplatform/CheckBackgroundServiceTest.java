/*
 * Drives the background check by hand. It shows that the service counts consecutive checks that
 * find another app's activity on top, starts the count again when the app's own activity is on
 * top, and stops itself on the nineteenth check in a row.
 */
package com.jalveren.fyplatform;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

public class CheckBackgroundServiceTest extends LaunchedApp {
    private void onTop(String className) {
        setTopActivity(activity, new ComponentName("com.other.app", className));
    }

    /** The service's own thread makes the first check at once, then one each 5 s. */
    @Test
    public void nineteenthBackgroundCheckInARowStopsTheService() throws InterruptedException {
        onTop("com.other.app.MainActivity");
        ServiceController<CheckBackgroundService> controller =
                Robolectric.buildService(CheckBackgroundService.class, shadowOf(activity).getNextStartedService()).create();
        CheckBackgroundService service = controller.get();
        // Waits up to 2 s (100 × 20 ms) for the first log line under the service's tag, the sign
        // that its own thread has made check 1.
        for (int i = 0; i < 100 && ShadowLog.getLogsForTag("CheckBackgroundService").isEmpty(); i++) {
            Thread.sleep(20);
        }
        try {
            // Checks 2 to 18 make eighteen in a row, one short of the limit.
            for (int i = 2; i <= 18; i++) {
                CheckBackgroundService.checkRunningState(service);
            }
            // One check with AppActivity on top resets the count; without it, the next loop would
            // stop the service.
            onTop(AppActivity.class.getName());
            CheckBackgroundService.checkRunningState(service);
            onTop("com.other.app.MainActivity");
            for (int i = 1; i <= 18; i++) {
                CheckBackgroundService.checkRunningState(service);
            }
            assertFalse(shadowOf(service).isStoppedBySelf());
            CheckBackgroundService.checkRunningState(service);
            assertTrue(shadowOf(service).isStoppedBySelf());
        } finally {
            controller.destroy();
        }
    }
}
