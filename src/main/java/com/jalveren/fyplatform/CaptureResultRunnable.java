/*
 * Passes a capture-result JSON string to native code as the asynchronous response named "capture".
 */
package com.jalveren.fyplatform;

import com.jalveren.fyplatform.jni.JniComm;

final class CaptureResultRunnable implements Runnable
{
	CaptureResultRunnable(String json)
	{
		this.json = json;
	}

	private String json;

	@Override
	public final void run()
	{
		JniComm.callNativeMethodAyscResp("capture", this.json);
	}
}
