/*
 * Runs the whole app once under Robolectric, with the log sent to standard output, and asserts
 * nothing. After the activity is set up, it puts AppActivity on top of the task and creates the
 * background-check service from the intent the activity started. Then it drains the main looper.
 */
package com.jalveren.fyplatform;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app under Robolectric, its host here, and prints its log (README: the start command).
 * Robolectric creates GlobalApp and AppActivity from the manifest; this plays only Android's part
 * that Robolectric leaves out: AppActivity's task on top, and the service that AppActivity started.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws InterruptedException {
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(AppActivity.class).setup();

        LaunchedApp.setTopActivity(app, new ComponentName(app, AppActivity.class));
        Robolectric.buildService(CheckBackgroundService.class, shadowOf(app).getNextStartedService()).create();

        LaunchedApp.idle();
        // The pause gives the service's own thread half a second to run before the test ends.
        Thread.sleep(500);
    }
}
