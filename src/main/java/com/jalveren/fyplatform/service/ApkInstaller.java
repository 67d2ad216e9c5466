/*
 * Installs an APK on request from JS. The file named by apkPath is copied to a fixed path under
 * the app storage root, and the system installer is opened on that copy. The outcome goes back to
 * JS on the GL thread as {"result":0} or {"result":1}. Result 0 means only that the installer
 * screen was started, not that installation finished.
 */
package com.jalveren.fyplatform.service;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalveren.fyplatform.AppActivity;
import com.jalveren.fyplatform.common.AppDataStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import org.cocos2dx.lib.Cocos2dxHelper;

public final class ApkInstaller {

    /**
     * json参数:
     * {"apkPath": apk文件路径}
     */
    public static void installApkFromJson(String jsonString)
    {
        try {
            JSONObject jo = JSON.parseObject(jsonString);
            String apkPathTmp = jo.getString("apkPath");

            int startExpSucc = 0;
            // When no live activity exists, nothing is copied and no response is sent to JS.
            if (Cocos2dxHelper.getActivity() != null && !Cocos2dxHelper.getActivity().isFinishing()) {

                Activity activity = Cocos2dxHelper.getActivity();
                final String apkPath = copyApkToDownloads(apkPathTmp);

                if (apkPath != null)
                {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
                    activity.startActivity(intent);
                    startExpSucc = 1;
                }

                if (startExpSucc == 1)
                {
                    Log.e("Jni", "Activity == null, 安装apk成功");
                    AppActivity.getThiz().runOnGLThread(new InstallSuccessTask());
                }
                else
                {
                    Log.e("Jni", "Activity == null, 安装apk失败");
                    AppActivity.getThiz().runOnGLThread(new InstallFailTask());
                }
            } else {
                Log.e("Jni", "Activity == null, 安装apk失败");
            }

        }catch (Exception e)
        {
            e.printStackTrace();
            // Any exception, including a missing or malformed apkPath, is reported to JS as
            // failure.
            AppActivity.getThiz().runOnGLThread(new InstallFailTask());
        }
    }



    /**
     * 将apk拷贝到存储目录下的com.jalveren/apkdown/goldtoadfish.apk
     * @param sourcePath 源apk路径
     * @return 拷贝后的apk路径, 失败时为null
     */
    private static String copyApkToDownloads(String sourcePath) {

        // Built by plain concatenation, so the storage root must end with a path separator; every
        // call targets this same file.
        String targetPath = AppDataStore.getStorageRoot() + "com.jalveren/apkdown/goldtoadfish.apk";

        try {
            File file = new File(sourcePath);
            InputStream inputStream = new FileInputStream(file);

            // A null path tells the caller the copy failed, and the caller then reports result 1.
            if (!AppDataStore.writeStreamToFile(targetPath, inputStream)) targetPath = null;
            inputStream.close();
        } catch (Exception e)
        {
            e.printStackTrace();
            targetPath = null;
        }
        return targetPath;
    }



}
