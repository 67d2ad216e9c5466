/*
 * GL-thread task from toJSCmdLogin that calls thirdSdkLoginCallback with the payload spliced in
 * unquoted, so the payload must be valid JavaScript.
 */
package com.jalveren.fyplatform.jsb;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

final class ThirdSdkLoginCallbackTask implements Runnable {
    ThirdSdkLoginCallbackTask(String str) {
        payload = str;
    }

    @Override
    public final void run() {
        Cocos2dxJavascriptJavaBridge.evalString("thirdSdkLoginCallback(" + payload + ")");
    }

    private String payload;
}
