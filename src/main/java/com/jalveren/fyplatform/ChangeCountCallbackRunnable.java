/*
 * Evaluates thirdSdkChangeCountCallback(...) with the activity's eventResult concatenated in as
 * raw text, so eventResult must already be a valid script expression.
 */
package com.jalveren.fyplatform;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

final class ChangeCountCallbackRunnable implements Runnable
{
	ChangeCountCallbackRunnable(ChangeAccountRunnable owner)
	{
		this.owner = owner;
	}

	private ChangeAccountRunnable owner;

	public final void run()
	{
		Cocos2dxJavascriptJavaBridge.evalString("thirdSdkChangeCountCallback(" + this.owner.activity.eventResult + ")");
	}
}
