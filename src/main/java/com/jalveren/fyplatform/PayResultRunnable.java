/*
 * Sends eventResult to native code as the "startPay" response, then logs it; eventResult is read
 * at run time, not at construction.
 */
package com.jalveren.fyplatform;

import android.util.Log;

import com.jalveren.fyplatform.jni.JniComm;

final class PayResultRunnable implements Runnable
{
	PayResultRunnable(AppActivity activity)
	{
		this.activity = activity;
	}

	private AppActivity activity;

	public final void run()
	{
		JniComm.callNativeMethodAyscResp("startPay", this.activity.eventResult);
		Log.w("thr_appact", "pay->tojs ->\n" + this.activity.eventResult);
	}
}
