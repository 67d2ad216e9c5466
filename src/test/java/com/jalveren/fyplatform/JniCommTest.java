/*
 * Exercises JniComm's calls from the native side by key. The synchronous callNativeMethod answers
 * with a string; callNativeMethodAysc answers later through a callNativeMethodAyscResp call logged
 * under the native tag. The tests cover the cached user kept in the database, installing an APK
 * from a path, and the tracking reset rule.
 */
package com.jalveren.fyplatform;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalveren.fyplatform.common.AppDataStore;
import com.jalveren.fyplatform.jni.JniComm;
import com.jalveren.platform.db.UserTokenDao;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

public class JniCommTest extends LaunchedApp {
    @Test
    public void callNativeMethodAnswersByKey() {
        assertEquals("{\"is3rdSdkLogin\":false}", JniComm.callNativeMethod("is3rdSdkLogin", ""));
        assertEquals("", JniComm.callNativeMethod("handle3rdSdkLogin", "{}"));
        // Unknown keys do not throw; they answer this fixed text.
        assertEquals("callNativeMethod tag undefined", JniComm.callNativeMethod("noSuchKey", ""));
    }

    private static JSONObject cachedUser() {
        return JSON.parseObject(JniComm.callNativeMethod("getCacheUser", ""));
    }

    @Test
    public void cachedUserIsStoredUpdatedKeptAndDeleted() {
        String user = "{\"userid\":\"12\",\"password\":\"p\",\"nickname\":\"n\",\"account\":\"a\"}";
        // setCacheUser answers with the user it stored, in the same JSON shape it was given.
        assertEquals(JSON.parseObject(user), JSON.parseObject(JniComm.callNativeMethod("setCacheUser", user)));
        assertEquals(JSON.parseObject(user), cachedUser());

        // This second user holds only userid and nickname. Afterwards the table still holds one
        // row, so setCacheUser overwrites the stored user instead of adding one.
        JniComm.callNativeMethod("setCacheUser", "{\"userid\":\"13\",\"nickname\":\"m\"}");
        assertEquals(1, new UserTokenDao().findAll().size());
        // Relaunching shows the user comes back from the database; the password p from the first
        // call is kept because the second call gave none.
        controller.pause().stop().destroy();
        launch();
        JSONObject updated = cachedUser();
        assertEquals("13", updated.getString("userid"));
        assertEquals("m", updated.getString("nickname"));
        assertEquals("p", updated.getString("password"));

        // A userid of "0" clears the cached user: afterwards userid and account read back empty
        // rather than missing.
        JniComm.callNativeMethod("setCacheUser", "{\"userid\":\"0\"}");
        assertEquals("", cachedUser().getString("userid"));
        assertEquals("", cachedUser().getString("account"));
    }

    @Test
    public void installApkCopiesTheFileAndStartsTheInstaller() throws Exception {
        // The copy goes under external storage, so storage must read as mounted first.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File apk = new File(activity.getCacheDir(), "update.apk");
        Files.write(apk.toPath(), new byte[]{1, 2, 3});
        JniComm.callNativeMethodAysc("installApk", "{\"apkPath\":\"" + apk.getPath() + "\"}");

        // The copy's path is the storage root plus com.jalveren/apkdown/goldtoadfish.apk, whatever
        // the source file was called.
        File copy = new File(AppDataStore.getStorageRoot() + "com.jalveren/apkdown/goldtoadfish.apk");
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(copy.toPath()));
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(Uri.fromFile(copy), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The result reaches native only after the main looper runs.
        idle();
        assertTrue(nativeCalls().contains("callNativeMethodAyscResp installApk {\"result\":0}"));
    }

    @Test
    public void installApkThatFailsAnswersResultOne() throws Exception {
        // Malformed JSON gives the first result 1, before storage is even mounted.
        JniComm.callNativeMethodAysc("installApk", "{\"apkPath\":");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File apk = new File(activity.getCacheDir(), "update.apk");
        Files.write(apk.toPath(), new byte[]{1});
        // A file where the copy's folder must go: the copy can't be written.
        new File(AppDataStore.getStorageRoot() + "com.jalveren").createNewFile();
        JniComm.callNativeMethodAysc("installApk", "{\"apkPath\":\"" + apk.getPath() + "\"}");
        idle();
        // Each failing call reports result 1 exactly once, and neither one starts the installer.
        assertEquals(2, Collections.frequency(nativeCalls(), "callNativeMethodAyscResp installApk {\"result\":1}"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void trackingResetsOnlyForANewAccount() {
        // isNewAcct "1" logs reset before init; "0" logs only the init line with the new uid.
        JniComm.callNativeMethodAysc("htracking", "{\"appName\":\"g\",\"isNewAcct\":\"1\",\"uid\":\"9\",\"chnl\":\"340\"}");
        assertEquals(List.of("reset", "init uid=9 chnl=340 appName=g"), messages("Tracking", ""));
        JniComm.callNativeMethodAysc("htracking", "{\"appName\":\"g\",\"isNewAcct\":\"0\",\"uid\":\"10\",\"chnl\":\"340\"}");
        assertEquals(List.of("reset", "init uid=9 chnl=340 appName=g", "init uid=10 chnl=340 appName=g"), messages("Tracking", ""));
    }
}
