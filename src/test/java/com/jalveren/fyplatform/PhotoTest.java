/*
 * Drives a capture request from the native side through the activity's camera, crop and gallery
 * paths and checks what reaches native code. Mode 0 expects a camera start with request code 1,
 * then after a successful result a crop screen with 6709, and finally a response naming the
 * cropped file. Mode 1 expects a gallery pick with 9162 or, when nothing can handle it, a toast.
 * Any other mode starts nothing. The activity, idle() and nativeCalls() are inherited from
 * LaunchedApp.
 */
package com.jalveren.fyplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.jalveren.fyplatform.common.AppDataStore;
import com.jalveren.fyplatform.jni.JniComm;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

public class PhotoTest extends LaunchedApp {
    @Test
    public void cameraPhotoIsCroppedAndItsPathReachesNative() {
        // External storage is made to look mounted, with 5000 free blocks out of 10000, before the
        // capture is asked for.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 10000, 5000, 5000);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.camera";
        camera.activityInfo.name = "com.camera.Capture";
        // The camera intent is given a handler, so a lookup for an app that can take the photo
        // finds one.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        JniComm.callNativeMethodAysc("capture", "{\"mode\":0}");
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, capture.requestCode);
        // The camera must write to the storage file egamecity_cap_temp.jpg, and the same Uri is
        // later the crop's input.
        Uri photo = Uri.fromFile(AppDataStore.getStorageFile("egamecity_cap_temp.jpg"));
        assertEquals(photo, capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));

        // The camera result carries no data Intent because the photo is already at EXTRA_OUTPUT,
        // so RESULT_OK alone must lead on to the crop.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        // 6709 and the class name checked next identify the crop screen, which is given the camera
        // file as its data.
        assertEquals(6709, crop.requestCode);
        assertEquals("com.soundcloud.android.crop.CropImageActivity", crop.intent.getComponent().getClassName());
        assertEquals(photo, crop.intent.getData());

        // The crop's own output Uri is sent back in the result, as the crop screen would do, and
        // its path is what native code must receive.
        Uri cropped = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, cropped));
        // Lets posted work run, so the response to native code is recorded before it is read.
        idle();
        // Only the last native call is checked, and it must be the capture response with imagePath
        // set to the cropped file's path.
        assertEquals("callNativeMethodAyscResp capture {\"imagePath\":\"" + cropped.getPath() + "\"}",
                nativeCalls().get(nativeCalls().size() - 1));
    }

    @Test
    public void galleryIsAskedForAnImageOrTheCropToastShows() {
        JniComm.callNativeMethodAysc("capture", "{\"mode\":1}");
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(9162, pick.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());

        // checkActivities(true) makes a start with no resolving activity fail. Nothing handles
        // ACTION_GET_CONTENT here, so the second mode 1 request must show the toast instead.
        shadowOf(activity.getApplication()).checkActivities(true);
        JniComm.callNativeMethodAysc("capture", "{\"mode\":1}");
        assertEquals("No image sources available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownModeStartsNothing() {
        // Mode 2 matches neither the camera nor the gallery, so no activity is started for a
        // result.
        JniComm.callNativeMethodAysc("capture", "{\"mode\":2}");
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
