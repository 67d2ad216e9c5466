/*
 * Schedules ChangeCountCallbackRunnable on the GL thread, then logs eventResult; the callback
 * reads eventResult when it runs, not when it is scheduled.
 */
package com.jalveren.fyplatform;

import android.util.Log;

final class ChangeAccountRunnable implements Runnable
{
	ChangeAccountRunnable(AppActivity activity)
	{
		this.activity = activity;
	}

	final AppActivity activity;

	public final void run()
	{
		AppActivity.getThiz().runOnGLThread(new ChangeCountCallbackRunnable(this));
		Log.w("thr_appact", "切换账号->to_js->" + this.activity.eventResult);
	}
}
