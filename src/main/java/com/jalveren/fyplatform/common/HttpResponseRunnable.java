/*
 * Delivers an HTTP result to native code: the callback name plus the response serialized back to a
 * JSON string, including the null response that sendRequest sends after a failure.
 */
package com.jalveren.fyplatform.common;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalveren.fyplatform.jni.JniComm;

final class HttpResponseRunnable implements Runnable
{
	HttpResponseRunnable(String callbackName, JSONObject response)
	{
		this.callbackName = callbackName;
		this.response = response;
	}

	private String callbackName;
	private JSONObject response;

	public final void run()
	{
		// 将响应回传给native层
		JniComm.httpRespNative(this.callbackName, JSON.toJSONString(this.response));
	}
}
