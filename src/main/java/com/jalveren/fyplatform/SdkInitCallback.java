/*
 * Forwards each SDK init result code to the GL thread, wrapped in SdkInitRunnable.
 */
package com.jalveren.fyplatform;

import com.jalveren.platform.ResultListener;

final class SdkInitCallback implements ResultListener
{
	@Override
	public final void onResult(String resultCode)
	{
		AppActivity.getThiz().runOnGLThread(new SdkInitRunnable(resultCode));
	}
}
