/*
 * Reports SDK initialization to native code as "sdkInited", substituting {"result":0} when the
 * message is null.
 */
package com.jalveren.fyplatform;

import com.jalveren.fyplatform.jni.JniComm;

final class SdkInitRunnable implements Runnable
{
	SdkInitRunnable(String message)
	{
		this.message = message;
	}

	private String message;

	@Override
	public final void run()
	{
		if(message == null) message = "{\"result\":0}";
		
		JniComm.callNativeMethodAyscResp("sdkInited", message);
	}
}
