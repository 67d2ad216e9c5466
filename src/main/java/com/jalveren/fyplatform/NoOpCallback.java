/*
 * A ResultListener whose onResult ignores the result code entirely.
 */
package com.jalveren.fyplatform;

import com.jalveren.platform.ResultListener;

final class NoOpCallback implements ResultListener
{
	@Override
	public final void onResult(String resultCode)
	{}
}
