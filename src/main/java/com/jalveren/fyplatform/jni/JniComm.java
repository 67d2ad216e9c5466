/*
 * Entry points that the cocos2d-x JS layer calls into Java, plus the native callbacks Java uses to
 * answer it. Synchronous requests go through callNativeMethod and return a string at once. HTTP
 * requests are wrapped in HttpGetTask or HttpPostTask and handed to AppDataStore.execute.
 * Asynchronous requests go to callNativeMethodAysc, which passes the work to runnables, and their
 * outcome comes back through callNativeMethodAyscResp. The native methods must keep their names
 * and this package to match their JNI symbols.
 */
package com.jalveren.fyplatform.jni;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalveren.fyplatform.AppActivity;
import com.jalveren.fyplatform.common.AppDataStore;
import com.jalveren.fyplatform.common.DeviceInfo;
import com.jalveren.fyplatform.jsb.JavascriptJavaBridge;
import com.jalveren.fyplatform.service.ApkInstaller;
import com.jalveren.platform.base.NoProGuard;
import com.jalveren.platform.config.ConfigFlagReader;

import org.cocos2dx.lib.Cocos2dxHelper;

public class JniComm implements NoProGuard {

    /**
     * cocos2d-x js引擎中通过该方法获取native信息
     * @return json字符串
     */
    public static String getNativeInfo()
    {
        return DeviceInfo.getDeviceInfoJson();
    }

    /**
     * js调用的同步native方法, 按key分发
     * @param key 方法标识
     * @param value 参数
     * @return 结果字符串, 未知key时返回"callNativeMethod tag undefined"
     */
    public static String callNativeMethod(String key, String value)
    {
        // Returned unchanged for unknown keys, and also for setCacheUser or getCacheUser when
        // AppDataStore yields null. A null key throws NullPointerException from the string switch.
        String result = "callNativeMethod tag undefined";

        switch (key)
        {
            case "getNetworkType":

                JSONObject netTypeJson = new JSONObject();
                // The int is turned into a string, so Wi-Fi yields {"type":"1"}.
                netTypeJson.put("type", DeviceInfo.getNetworkType()+"");
                result = JSON.toJSONString(netTypeJson);

            break;

            case "is3rdSdkLogin":
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("is3rdSdkLogin", ConfigFlagReader.readFlag(Cocos2dxHelper.getActivity(), "JALVEREN_IS_3RD_LOGIN_KEY"));
                result = JSON.toJSONString(jsonObject);


                break;

            case "handle3rdSdkLogin":
                JavascriptJavaBridge.handle3rdSdkLogin(value);
                // Returns an empty string once the value has been handed to
                // JavascriptJavaBridge.handle3rdSdkLogin.
                result = "";

                break;

            case "setCacheUser":
                String setCacheUserResult = AppDataStore.updateUser(value);
                if (setCacheUserResult != null)
                {
                    result = setCacheUserResult;
                }
            break;

            case "getCacheUser":
                String getCacheUserResult = AppDataStore.getUserJson();
                if (getCacheUserResult != null)
                {
                    result = getCacheUserResult;
                }
            break;
        }

        return result;
    }

    /**
     * Implemented in the native library; its name and signature must match its JNI symbol.
     */
    public static native void httpRespNative(String tag, String content);

    public static void httpReqNativeGet(String tag, String content)
    {
        // Returns immediately; the request runs wherever AppDataStore.execute schedules the task.
        AppDataStore.execute(new HttpGetTask(tag, content));
    }

    public static void httpReqNativePost(String tag, String content)
    {
        AppDataStore.execute(new HttpPostTask(tag, content));
    }

    /**
     * js调用的异步native方法: 拍照/相册、支付、安装apk、统计初始化
     * @param key 方法标识
     * @param value 参数
     */
    public static void callNativeMethodAysc(String key, String value)
    {
        // Unknown keys are ignored and get no response. capture, startPay and htracking run later
        // on the UI thread, while installApk runs on the calling thread and reports back through
        // callNativeMethodAyscResp.
        switch (key)
        {
            case "capture":

                AppActivity.getThiz().runOnUiThread(new MediaPickTask(value));

            break;

            case "startPay":

                AppActivity.getThiz().runOnUiThread(new PayStartTask(value));

            break;

            case "installApk":

                ApkInstaller.installApkFromJson(value);

            break;

            case "htracking":

                // Parsed here on the calling thread, so malformed JSON throws to the caller rather
                // than inside TrackingInitTask.
                JSONObject trackingParams = JSON.parseObject(value);
                AppActivity.getThiz().runOnUiThread(new TrackingInitTask(trackingParams));

                break;
        }
    }

    /**
     * 异步操作的响应函数
     * @param funcName 方法标识
     * @param jsonDataRsp json格式的响应数据
     */
    public static native void callNativeMethodAyscResp(String funcName, String jsonDataRsp);
}
