/*
 * Covers the error dialog helpers in AppDataStore: building a dialog from an EventBus-style error
 * bundle, and finishing the activity only when the bundle asks for it.
 */
package com.jalveren.fyplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.jalveren.fyplatform.common.AppDataStore;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;

public class ErrorDialogTest extends LaunchedApp {
    @Test
    public void dialogShowsTheBundleAndOkRunsTheListener() {
        Bundle bundle = new Bundle();
        bundle.putString("de.greenrobot.eventbus.errordialog.title", "Error");
        bundle.putString("de.greenrobot.eventbus.errordialog.message", "Try again");
        AtomicBoolean clicked = new AtomicBoolean();
        // The title and message come from the bundle's errordialog keys, and the listener is
        // attached to the positive button.
        AlertDialog dialog = (AlertDialog) AppDataStore.buildErrorDialog(activity, bundle, (d, which) -> clicked.set(true));
        dialog.show();
        assertEquals("Error", shadowOf(dialog).getTitle().toString());
        assertEquals("Try again", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog passes the button click to its listener through the main looper, so idle()
        // has to run before the flag is checked.
        idle();
        assertTrue(clicked.get());
    }

    @Test
    public void finishIfNeededFinishesOnlyWhenAsked() {
        // A bundle without the finish_after_dialog key counts as false.
        AppDataStore.finishIfNeeded(activity, new Bundle());
        assertFalse(activity.isFinishing());
        Bundle finish = new Bundle();
        finish.putBoolean("de.greenrobot.eventbus.errordialog.finish_after_dialog", true);
        AppDataStore.finishIfNeeded(activity, finish);
        assertTrue(activity.isFinishing());
    }
}
