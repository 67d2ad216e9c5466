/*
 * Static helpers for the platform layer, plus instance fields for a location result. httpGet and
 * httpPost parse a JSON request and hand it to sendRequest, which runs the call on the calling
 * thread and answers the named callback on the GL thread. User data lives in the UserTokenDao
 * table, where the first row is the current user. The rest covers storage files, cropping,
 * location start-up, a thread pool, device and manifest lookups and error dialogs.
 */
package com.jalveren.fyplatform.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.jalveren.fyplatform.AppActivity;
import com.jalveren.fyplatform.service.LocationReceiver;
import com.jalveren.platform.db.UserTokenDao;
import com.jalveren.platform.entity.UserToken;
import com.soundcloud.android.crop.Crop;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.util.ErrorDialogManager;

public final class AppDataStore
{
	/**
	 * Location fields read and written only through the instance accessors below; no static method
	 * here touches them.
	 */
	private String address;
	private double latitude;
	private double longitude;
	private String province;
	private String city;

	// 单例模式
	public static AppDataStore instance;

	/**
	 * Built on the first startLocation call and kept in static fields, so later calls reuse the
	 * same client and options.
	 */
	private static LocationClientOption locationOption;
	private static LocationClient locationClient;

	// 线程池
	private static ExecutorService executor;

	/**
	 * 向目标服务器执行GET请求
	 * 
	 * @param callbackName
	 *            回调名称
	 * @param toJson
	 *            请求参数JSON（url，timeout 超时时间，默认5秒）
	 */
	@SuppressWarnings("rawtypes")
	public static void httpGet(final String callbackName, final String toJson)
	{
		// sendRequest runs synchronously, so this call blocks the calling thread until the
		// response is read or a timeout hits.
		try
		{
			JSONObject toObj = JSON.parseObject(toJson);
			// The timeout is in seconds and defaults to 5. A request JSON that does not parse is
			// only printed; a failed request still answers the callback (see sendRequest).
			sendRequest(callbackName, toObj.getString("url"), null, toObj.getInteger("timeout") == null ? 5 : toObj.getInteger("timeout"));
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * 向目标服务器执行Post请求
	 * 
	 * @param callbackName
	 *            回调名称
	 * @param toJson
	 *            请求参数JSON（url，params 需要发送的请求参数，timeout 超时时间，默认5秒）
	 */
	@SuppressWarnings("rawtypes")
	public static void httpPost(final String callbackName, final String toJson)
	{
		try
		{
			JSONObject toObj = JSON.parseObject(toJson);
			// params is sent as the raw body; when the key is absent it is null and sendRequest
			// issues a GET instead.
			sendRequest(callbackName, toObj.getString("url"), toObj.getString("params"), toObj.getInteger("timeout") == null ? 5 : toObj.getInteger("timeout"));
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * 向目标服务器发起请求的最终方法
	 * 
	 * @param callbackName
	 *            回调名称
	 * @param url
	 *            http请求的url
	 * @param params
	 *            需要发送的请求参数，为null时执行GET请求
	 * @param reqTimeout
	 *            请求的超时时间(秒)
	 */
	private static void sendRequest(final String callbackName, final String url, final String params, final int reqTimeout)
	{
		try
		{
			// An https URL gives an HttpsURLConnection, which is an HttpURLConnection too.
			HttpURLConnection connection = (HttpURLConnection)new URL(url).openConnection();
			// Seconds to milliseconds: the default of 5 gives 5000 ms to connect and 5000 ms per
			// read. A value of 0 means no limit, and a negative one throws, which answers the
			// callback with null.
			connection.setConnectTimeout(reqTimeout * 1000);
			connection.setReadTimeout(reqTimeout * 1000);

			if(params == null)
			{
				// 请求方式GET
				connection.setRequestMethod("GET");
			}
			else
			{
				// 请求方式设置
				connection.setRequestMethod("POST");
				// setDoOutput must come before getOutputStream, which opens the connection itself,
				// so the later connect() has no further effect for a POST.
				connection.setDoOutput(true);
				connection.setDoInput(true);
				// 发送的请求参数不为空
				PrintWriter os = new PrintWriter(connection.getOutputStream());
				// 写入请求参数
				if(params != null)
				{
					// PrintWriter encodes the body in the platform default charset, and no
					// Content-Type header is set.
					os.write(params);
				}
				os.flush();
				os.close();
			}

			// 连接服务器，执行请求
			connection.connect();

			// 解析请求结果
			BufferedReader br = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			// For an HTTP status of 400 or above, getInputStream throws, so the callback gets null
			// rather than the error body.
			StringBuffer strBuff = new StringBuffer();
			String line = null;
			while((line = br.readLine()) != null)
			{
				strBuff.append(line);
			}
			br.close();
			connection.disconnect();
			// A body that is not JSON throws here, and the catch answers the callback with null.
			JSONObject response = JSON.parseObject(strBuff.toString());
			AppActivity.getThiz().runOnGLThread(new HttpResponseRunnable(callbackName, response));
		}
		catch(Exception e)
		{
			e.printStackTrace();
			// Bad URLs, timeouts and HTTP errors also land here, so the callback is still
			// answered.
			AppActivity.getThiz().runOnGLThread(new HttpResponseRunnable(callbackName, null));
		}
	}

	public final String getAddress()
	{
		return address;
	}

	public final void setAddress(String address)
	{
		this.address = address;
	}

	public final double getLatitude()
	{
		return this.latitude;
	}

	public final void setLatitude(double latitude)
	{
		this.latitude = latitude;
	}

	public final double getLongitude()
	{
		return this.longitude;
	}

	public final void setLongitude(double longitude)
	{
		this.longitude = longitude;
	}

	public final String getProvince()
	{
		return province;
	}

	public final void setProvince(String province)
	{
		this.province = province;
	}

	public final String getCity()
	{
		return city;
	}

	public final void setCity(String city)
	{
		this.city = city;
	}

	/** 获取当前用户 */
	public static String getUserJson()
	{
		// On success the JSON has the keys userid, password, nickname and account, all strings:
		// empty when no user is stored, and the text "null" for a stored field that is null,
		// through the +"" concatenation.
		String userJson = null;
		try
		{
			@SuppressWarnings({ "unchecked", "rawtypes" })
			Map model = new HashMap();
			UserToken user = getCurrentUser();
			if(user != null)
			{
				model.put("userid", user.getUserId()+"");
				model.put("password", user.getMd5PWD()+"");
				model.put("nickname", user.getNickname()+"");
				model.put("account", user.getAccountName()+"");
			}
			else
			{
				model.put("userid", "");
				model.put("password", "");
				model.put("nickname", "");
				model.put("account", "");
			}
			userJson = JSON.toJSONString(model);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// null only when reading the table or serializing threw.
		return userJson;
	}

	public static String updateUser(String toJson)
	{
		String userJson = null;
		try
		{
			JSONObject toObj = JSON.parseObject(toJson);
			UserToken user = getCurrentUser();
			if(user == null)
			{
				user = new UserToken();
			}

			// Only keys present in toJson overwrite fields; absent keys keep the stored values.
			if(toObj.getString("account") != null)
			{
				user.setAccountName(toObj.getString("account"));
			}

			if(toObj.getString("userid") != null)
			{
				// "12" gives 12, while non-numeric text throws NumberFormatException, which skips
				// the save and returns null.
				user.setUserId(Integer.valueOf(toObj.getString("userid")));
			}

			if(toObj.getString("password") != null)
			{
				user.setMd5PWD(toObj.getString("password"));
			}

			if(toObj.getString("nickname") != null)
			{
				user.setNickname(toObj.getString("nickname"));
			}

			// User id 0 deletes every stored row, not just the current one; {"userid":"0"} empties
			// the table even though other keys were applied to the in-memory user.
			if(user.getUserId() == 0)
			{
				// 表示准备删除当前用户
				UserTokenDao dao = new UserTokenDao();
				// 删除数据库中保存的所有用户
				List<UserToken> users = dao.findAll();
				if(users.size() > 0)
				{
					for(int i = 0; i < users.size(); i++)
						dao.deleteByUserId(users.get(i).getUserId());
				}
			}
			else
			{
				// 将当前用户保存到数据库中
				UserTokenDao dao = new UserTokenDao();
				List<UserToken> users = dao.findAll();
				// Insert happens only into an empty table, so this method never adds a second row.
				if(users.size() == 0)
				{
					// 数据库中还没有用户信息呢？
					dao.insert(user);
				}
				else
				{
					// 数据库中已经保存了信息了？
					dao.update(user);
				}
			}

			// Returns the request JSON re-serialized, not the merged user, so fields that were not
			// sent are missing from the reply.
			userJson = JSON.toJSONString(toObj);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return userJson;
	}

	public static File getStorageFile(String filename)
	{
		if(AppDataStore.isStorageMounted())
		{
			// The file is created empty at the root of external storage if it is missing; null
			// means storage is not mounted or creation threw.
			File file = new File(Environment.getExternalStorageDirectory(), filename);
			try
			{
				if(!file.exists()) file.createNewFile();
				return file;
			}
			catch(IOException e)
			{
				e.printStackTrace();
			}
		}
		return null;
	}

	public static void startCrop(Activity context, Uri srcUri, Uri dstUri)
	{
		// Does nothing if either URI is null. The result arrives with request code Crop.REQUEST_CROP,
		// which ActivityResultHandler handles.
		if((srcUri != null) && (dstUri != null))
		{
			// 调用图片裁剪功能
			try
			{
				// asSquare locks the crop box to a 1:1 ratio; a launch failure such as no matching
				// activity is only printed.
				context.startActivityForResult(Crop.of(srcUri, dstUri).asSquare().getIntent(context), Crop.REQUEST_CROP);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	public static boolean isStorageMounted()
	{
		// Storage mounted read-only reports MEDIA_MOUNTED_READ_ONLY and so returns false.
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	public static void startLocation(final Activity activity)
	{
		if(locationOption == null)
		{
			locationOption = new LocationClientOption();
			locationOption.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
			// GCJ-02 coordinates are requested, so the reported positions are offset from raw
			// WGS-84 GPS values.
			locationOption.setCoorType("gcj02");
			locationOption.setScanSpan(0);
			locationOption.setIsNeedAddress(true);
			locationOption.setOpenGps(true);
			locationOption.setLocationNotify(false);
			locationOption.setIgnoreKillProcess(true);
		}

		if(locationClient == null)
		{
			// 从lib目录加载百度地图的C++库。（so）
			System.loadLibrary("locSDK7a");
			locationClient = new LocationClient(activity.getApplicationContext());
			locationClient.setLocOption(locationOption);
			locationClient.registerLocationListener(new LocationReceiver());
		}

		// start() runs on every invocation, including repeat calls on an existing client; results
		// go to LocationReceiver.
		locationClient.start();
	}

	/**
	 * 递归删除指定路径目录下的所有文件和目录
	 */
	private static boolean deleteRecursive(String filePath)
	{
		// true means only that the path existed; it does not report whether each delete succeeded.
		boolean clear = false;
		if(filePath != null)
		{
			File file = new File(filePath);
			if(file.exists())
			{
				if(file.isDirectory())
				{
					File[] list = file.listFiles();
					for(int i = 0; i < list.length; i++)
					{
						if(list[i].isDirectory())
						{
							deleteRecursive(list[i].getAbsolutePath());
						}
						else
						{
							list[i].delete();
						}
					}
				}
				// Deleted last because File.delete removes a directory only once it is empty.
				file.delete();
				clear = true;
			}
		}
		return clear;
	}

	/**
	 * 将输入流转换并写入到目标路径fileAbsolutePath文件对象中，此时内部会执行文件创建工作。
	 * 
	 * @param filePath
	 *            目标文件路径
	 * @param inStream
	 *            输入流
	 */
	public static boolean writeStreamToFile(String filePath, InputStream inStream)
	{
		// 文件对象实例
		File file = null;
		boolean result = true;
		if((filePath == null) || (filePath.length() == 0))
		{
			return false;
		}
		try
		{
			file = new File(filePath);

			// 如果已经存在此文件
			if(file.exists())
			{
				// 先清理后重新创建此文件
				deleteRecursive(filePath);
			}
			// The parent is the text before the last "/": /sdcard/a/b.png gives /sdcard/a. A path
			// without "/" makes substring throw, and the method returns false.
			String dir = filePath.substring(0, filePath.lastIndexOf("/"));
			if(dir == null) return false;

			// 文件所在的目录对象
			File dirObj = new File(dir);

			// 如果目录存在
			if(dirObj.exists())
			{
				result = true;
			}
			else
			{
				// 尝试创建目录
				result = dirObj.mkdirs();
			}

			// mkdirs also creates missing parents; if it fails, false is returned without creating
			// the file.
			if(result)
			{
				file.createNewFile();
				if(result)
				{
					// 创建文件输出流对象
					try(FileOutputStream fos = new FileOutputStream(file))
					{
						// 用于缓冲文件写入到磁盘的缓冲区
						byte[] buf = new byte[1024];
						// Copies in 1 KB chunks until read returns -1. inStream is left open for the
						// caller; fos is closed on every path.
						int len = inStream.read(buf);

						// 将数据从缓冲区写入到磁盘中
						while(-1 != len)
						{
							fos.write(buf, 0, len);
							len = inStream.read(buf);
						}
						fos.flush();
					}
					result = true;
				}
			}
		}
		catch(Exception e)
		{
			// Any failure returns false, possibly after the old file was deleted and part of the
			// new one written.
			e.printStackTrace();
			result = false;
		}
		return result;
	}

	/** 判断是否有外置卡 */
	public static boolean hasStorage()
	{
		// Same test as isStorageMounted.
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	/** 获取存储根目录 */
	public static String getStorageRoot()
	{
		// Both results end in "/": the external root when mounted, otherwise the data directory
		// plus "/data/", so /data becomes /data/data/.
		return hasStorage() ? Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
			: Environment.getDataDirectory().getAbsolutePath() + "/data/";
	}

	/** 执行线程 */
	public static void execute(final Runnable runnable)
	{
		// Created on first use; a cached pool reuses idle threads and starts new ones, so tasks
		// never wait in a queue.
		if(executor == null)
		{
			executor = Executors.newCachedThreadPool();
		}
		executor.execute(runnable);
	}

	private static UserToken getCurrentUser()
	{
		UserTokenDao dao = new UserTokenDao();
		// 取数据库中的第一个用户
		List<UserToken> users = dao.findAll();
		// null for an empty table; with several rows, findAll's order decides which one is
		// current.
		return (users.size() == 0) ? null : users.get(0);
	}

	public static String getDeviceId(Context context)
	{
		String imei = "";
		try
		{
			// Falls back in order: telephony device id, then Wi-Fi MAC address, then ANDROID_ID;
			// "" if all are empty.
			TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);

			imei = tm.getDeviceId();
			WifiManager wm = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
			String macAddress = wm.getConnectionInfo().getMacAddress();

			if(TextUtils.isEmpty(imei))
			{
				imei = macAddress;
			}

			if(TextUtils.isEmpty(imei))
			{
				imei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			}
			return (imei != null) ? imei : "";
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			Log.e("DeviceUtil", "### android imei = " + imei);
		}
		// Reached only when a lookup threw, for example a SecurityException without the
		// phone-state permission; finally logs the id in every case.
		return null;
	}

	/** 获取当前应用程序的版本号 */
	public static String getAppVersion(Context context)
	{
		// 版本号
		String appVersion = "Unkown";
		try
		{
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			// "Unkown" is returned only when the package lookup fails.
			appVersion = info.versionName;
		}
		catch(PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		return appVersion;
	}

	/** 从AndroidManifest.xml的meta-data中获取指定key的int值 */
	public static int getMetaDataInt(Context context, String key)
	{
		int value = 0;
		try
		{
			PackageManager packageManager = context.getPackageManager();
			ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			// A key that is absent or not an int gives 0, the same as a failed lookup.
			value = applicationInfo.metaData.getInt(key);
		}
		catch(PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		return value;
	}

	/** 从AndroidManifest.xml的meta-data中获取指定key的int值，取不到时返回1 */
	public static int getMetaDataIntOrOne(Context context, String key)
	{
		int value = 1;
		try
		{
			// Each missing piece returns the default of 1 early, so a manifest without any
			// meta-data also gives 1.
			if(context == null || TextUtils.isEmpty(key)) return 1;
			PackageManager packageManager = context.getPackageManager();
			if(packageManager == null) return 1;
			ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			if(applicationInfo == null || applicationInfo.metaData == null) return 1;
			// A key missing from the bundle also gives the default of 1.
			value = applicationInfo.metaData.getInt(key, 1);
		}
		catch(PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		return value;
	}

	public static Dialog buildErrorDialog(Context context, Bundle eventBundle, DialogInterface.OnClickListener finishListener)
	{
		// Title and message come from ErrorDialogManager's keys in the bundle; the dialog is
		// returned unshown.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(eventBundle.getString(ErrorDialogManager.KEY_TITLE));
		builder.setMessage(eventBundle.getString(ErrorDialogManager.KEY_MESSAGE));
		builder.setPositiveButton(android.R.string.ok, finishListener);
		return builder.create();
	}

	public static void finishIfNeeded(Activity context, Bundle eventBundle)
	{
		// The flag defaults to false when absent, and a null activity is skipped.
		boolean finish = eventBundle.getBoolean(ErrorDialogManager.KEY_FINISH_AFTER_DIALOG, false);
		if(finish)
		{
			if(context != null)
			{
				context.finish();
			}
		}
	}
}
