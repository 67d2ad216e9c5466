/*
 * Sends the network type string it was built with to native code as the asynchronous response
 * named "networkType".
 */
package com.jalveren.fyplatform;

import com.jalveren.fyplatform.jni.JniComm;

final class NetworkTypeRunnable implements Runnable
{
	NetworkTypeRunnable(String networkType)
	{
		this.networkType = networkType;
	}

	private String networkType;

	@Override
	public final void run()
	{
		JniComm.callNativeMethodAyscResp("networkType", this.networkType);
	}
}
