/*
 * GL-thread task from toJSCmdLogout that calls thirdSdkLogoutCallback with the payload spliced in
 * unquoted, so the payload must be valid JavaScript.
 */
package com.jalveren.fyplatform.jsb;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

final class ThirdSdkLogoutCallbackTask implements Runnable {
    ThirdSdkLogoutCallbackTask(String jsonstr) {
        payload = jsonstr;
    }

    @Override
    public final void run() {
        Cocos2dxJavascriptJavaBridge.evalString("thirdSdkLogoutCallback(" + payload + ")");
    }

    private String payload;
}
