/*
 * Starts either the camera or the gallery picker for the JS layer, chosen by the "mode" field of
 * its JSON argument. JniComm posts it to the UI thread. It only launches the activity; the image
 * comes back through the activity's result handler under AppActivity.TAKE_PHOTO_REQUEST_CODE or
 * Crop.REQUEST_PICK. Any failure before launch is logged or printed, and this task sends no
 * response to JS.
 */
package com.jalveren.fyplatform.jni;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalveren.fyplatform.AppActivity;
import com.jalveren.fyplatform.common.AppDataStore;
import com.soundcloud.android.crop.Crop;
import com.soundcloud.android.crop.R;

import java.io.File;

import org.cocos2dx.lib.Cocos2dxHelper;

/**
* 调用相机拍照或从相册选取图片
*/
final class MediaPickTask implements Runnable {

    private String params;

    MediaPickTask(String info)
    {
        this.params = info;
    }

    @Override
    public final void run()
    {
        try {

            //{"mode" : 0}
            //{"mode" : 1}
            JSONObject jsonObject = JSON.parseObject(this.params);
            // A missing "mode" unboxes null and throws; the outer catch prints it and nothing is
            // launched.
            int mode = jsonObject.getInteger("mode");

            if (Cocos2dxHelper.getActivity() != null && !Cocos2dxHelper.getActivity().isFinishing())
            {
                switch (mode)
                {
                    case 0://拍照
                    {
                        final Activity activity = Cocos2dxHelper.getActivity();

                        if (AppDataStore.isStorageMounted())
                        {
                            //校验可用空间
                            final File path = Environment.getExternalStorageDirectory();
                            final StatFs stat = new StatFs(path.getPath());
                            final long blockSize = stat.getBlockSize();
                            final long availableBlocks = stat.getAvailableBlocks();
                            // Integer division rounds down, so 1280 blocks of 4096 bytes give
                            // exactly 5 MB and pass, while 1279 blocks give 4 and the camera is
                            // not started.
                            final long availableMegs = (availableBlocks * blockSize) / 1024 / 1024;
                            final boolean fCanUseExternal = 5 <= availableMegs;
                            if(fCanUseExternal) {

                                final Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                // The camera app is told to write the photo to this storage file,
                                // and the same file name is used for every capture.
                                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(AppDataStore.getStorageFile("egamecity_cap_temp.jpg")));

                                // If no app can handle the capture intent, nothing is started and
                                // nothing is reported.
                                if (cameraIntent.resolveActivity(activity.getPackageManager()) != null)
                                {
                                    activity.startActivityForResult(cameraIntent, AppActivity.TAKE_PHOTO_REQUEST_CODE);
                                }
                            }
                        }
                    }
                    break;

                    case 1://从相册选取照片
                    {

                        final Activity activity = Cocos2dxHelper.getActivity();
                        try {
                            activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), Crop.REQUEST_PICK);

                        } catch (final ActivityNotFoundException e) {
                            // Shown only when no app can handle picking images.
                            Toast.makeText(activity, R.string.crop__pick_error, Toast.LENGTH_SHORT).show();
                        }

                    }
                    break;

                    default:
                        // Modes other than 0 and 1 are only logged.
                        Log.e("Jni", "Input an invalid mode, mode=" + mode);
                    break;
                }

            } else {
                Log.e("Jni", "Activity == null, 拍照或从相册选取图片失败");
            }

        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
