/*
 * Checks that one launch sets up every part the activity owns, and that destroying the activity
 * takes each part down again.
 */
package com.jalveren.fyplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

public class AppStartTest extends LaunchedApp {
    /**
     * True while any receiver registered with the application is a NetworkChangeReceiver.
     */
    private boolean networkReceiverRegistered() {
        return shadowOf(activity.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(wrapper -> wrapper.getBroadcastReceiver() instanceof NetworkChangeReceiver);
    }

    @Test
    public void launchInitsEachPartAndDestroyUndoesThem() {
        assertTrue(activity.getDatabasePath("usertoken.db").exists());
        // The reply to native shows that SDK start-up finished with result 0 during launch.
        assertTrue(nativeCalls().contains("callNativeMethodAyscResp sdkInited {\"result\":0}"));
        assertTrue(EventBus.getDefault().isRegistered(activity));
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(CheckBackgroundService.class.getName(), service.getComponent().getClassName());
        assertTrue(networkReceiverRegistered());

        // Going through pause and stop before destroy follows the real lifecycle. Afterwards the
        // activity is off EventBus, the receiver is gone, and a stop request for the service has
        // been recorded.
        controller.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(activity));
        assertFalse(networkReceiverRegistered());
        assertEquals(CheckBackgroundService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());
    }
}
