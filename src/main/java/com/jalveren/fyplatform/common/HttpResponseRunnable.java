package com.jalveren.fyplatform.common;

import com.alibaba.fastjson.JSON;
import com.jalveren.fyplatform.jni.JniComm;
import com.jalveren.fyplatform.service.ApkInstaller;

final class HttpResponseRunnable implements Runnable
{
	HttpResponseRunnable(String callbackName, ApkInstaller response)
	{
		this.callbackName = callbackName;
		this.response = response;
	}

	private String callbackName;
	private ApkInstaller response;

	/**
	 * Runs on the GL thread. The response is serialized with fastjson only when this runs, so its
	 * state at that moment is what native code receives.
	 */
	public final void run()
	{
		// 将响应回传给native层
		JniComm.httpRespNative(this.callbackName, JSON.toJSONString(this.response));
	}
}
