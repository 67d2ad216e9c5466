/*
 * Base for the app's Robolectric tests. Before each test it launches AppActivity through its whole
 * start-up and drains the main looper; after each test it destroys whatever activity is current.
 * Helpers read the lines that calls into the native library and the JS engine leave under their
 * log tags, and awaitNative and awaitScript poll those lines for work posted from other threads.
 */
package com.jalveren.fyplatform;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Launches AppActivity as the manifest declares it, before each test, and reads what reached the
 * game's native library and the JS engine (both stand-ins log it).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class LaunchedApp {
    protected ActivityController<AppActivity> controller;
    protected AppActivity activity;

    @Before
    public void launch() {
        // setup runs create, start, post-create and resume and makes the activity visible; idle
        // then runs what launch posted to the main looper.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        idle();
    }

    /** EventBus and the engine outlive a test: the next one must not find this activity there. */
    @After
    public void close() {
        // A test may already have destroyed the activity, or relaunched through launch(), which
        // replaces controller and activity; only the current activity is destroyed, and only once.
        if (!activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    /** The manifest's meta-data, as the app reads it. */
    protected Bundle metaData() {
        // This is the live bundle the shadow package manager hands out, so a put or remove here is
        // seen by the app's next read.
        return shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData;
    }

    /** Android's part: the activity on top of the running task. */
    static void setTopActivity(Context context, ComponentName top) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = top;
        // The task list is replaced, not added to, so after this call the given component is the
        // only top activity.
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    protected static void idle() {
        // Runs every task queued on the main looper so far, including work other threads posted to
        // it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** One "method first second" line a call, as the native stand-in logs it. */
    protected static List<String> nativeCalls() {
        return messages("native", "");
    }

    protected static List<String> scripts() {
        return messages("Cocos2dxJavascriptJavaBridge", "evalString: ");
    }

    protected static List<String> messages(String tag, String prefix) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // The prefix is cut by length only: "evalString: cc.director.end()" with the
            // 12-character prefix becomes "cc.director.end()".
            messages.add(item.msg.substring(prefix.length()));
        }
        return messages;
    }

    /** Work from other threads reaches the GL (main) thread within 5 s. */
    protected static void awaitNative(String call) throws InterruptedException {
        await("native", "", call);
    }

    protected static void awaitScript(String script) throws InterruptedException {
        await("Cocos2dxJavascriptJavaBridge", "evalString: ", script);
    }

    private static void await(String tag, String prefix, String expected) throws InterruptedException {
        // Makes at most 100 rounds of a 50 ms sleep plus idle(), about 5 s in all; idle lets
        // posted work reach the logs between reads.
        for (int i = 0; i < 100 && !messages(tag, prefix).contains(expected); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(expected + " not in " + messages(tag, prefix), messages(tag, prefix).contains(expected));
    }
}
