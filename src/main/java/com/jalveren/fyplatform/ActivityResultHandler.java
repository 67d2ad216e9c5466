/*
 * Handles the results of photo capture, gallery pick and crop. A successful capture or pick starts
 * a square crop into the external-storage file egamecity_cap_crop.jpg. A successful crop becomes
 * {"imagePath": path} JSON, which CaptureResultRunnable delivers on the GL thread.
 * onActivityResult returns true only for a result it acted on; cancelled results, unmounted
 * storage and other request codes give false.
 */
package com.jalveren.fyplatform;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.jalveren.fyplatform.common.AppDataStore;
import com.soundcloud.android.crop.Crop;

import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * Routes the camera, gallery and crop results.
 */
final class ActivityResultHandler implements PreferenceManager.OnActivityResultListener
{
	ActivityResultHandler(AppActivity activity)
	{
		this.activity = activity;
	}

	private AppActivity activity;

	@Override
	public final boolean onActivityResult(int requestCode, int resultCode, Intent data)
	{
		JSONObject obj;
		
		switch(requestCode)
		{
		// getStorageFile creates a missing file and returns null when storage is unavailable, so
		// both files must exist before the crop is launched.
		case AppActivity.TAKE_PHOTO_REQUEST_CODE:{
			// 拍照
			if((resultCode == Activity.RESULT_OK) && (AppDataStore.getStorageFile("egamecity_cap_temp.jpg") != null)
				&& (AppDataStore.getStorageFile("egamecity_cap_crop.jpg") != null))
			{
				AppDataStore.startCrop(Cocos2dxHelper.getActivity(), // activity
					Uri.fromFile(AppDataStore.getStorageFile("egamecity_cap_temp.jpg")), // srcUri
					Uri.fromFile(AppDataStore.getStorageFile("egamecity_cap_crop.jpg"))); // dstUri
				return true;
			}

			break;}
		case Crop.REQUEST_PICK:{
			// 相册选择
			if((resultCode == Activity.RESULT_OK) && (data.getData() != null)
				&& (AppDataStore.getStorageFile("egamecity_cap_crop.jpg") != null))
			{
				AppDataStore.startCrop(activity, // activity
					data.getData(), // srcUri
					Uri.fromFile(AppDataStore.getStorageFile("egamecity_cap_crop.jpg"))); // dstUri
				return true;
			}

			break;}
		case Crop.REQUEST_CROP:{
			// 裁剪编辑
			if(resultCode == Activity.RESULT_OK)
			{
				// The crop's output URI comes back in the EXTRA_OUTPUT extra of the result intent;
				// native code receives its file path, not the URI.
				Uri capImageUri = data.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
				String capImagePath = capImageUri.getPath();
				Log.i(AppActivity.class.getSimpleName(), "capImagePath=" + capImagePath);
				obj = new JSONObject();
				obj.put("imagePath", capImagePath);
				final String json = JSON.toJSONString(obj);
				
				// 在GL线程中回传裁剪结果
				this.activity.runOnGLThread(new CaptureResultRunnable(json));
				
				return true;
			}
			
			break;}
		}
		
		return false;
	}
}
