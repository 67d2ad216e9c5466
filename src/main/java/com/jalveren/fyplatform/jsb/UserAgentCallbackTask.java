/*
 * GL-thread task that passes the user agent to the JavaScript function dspapi486Callback and logs
 * both the script and the return value of evalString.
 */
package com.jalveren.fyplatform.jsb;

import android.util.Log;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

final class UserAgentCallbackTask implements Runnable {
    UserAgentCallbackTask(String payload) {
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Single quotes make the payload a JavaScript string, unlike the login callbacks.
        String jsStr = "dspapi486Callback('" + payload + "')";
        Log.e("thr_jsb", "## evalString = " + jsStr);
        String ret = Cocos2dxJavascriptJavaBridge.evalString(jsStr);
        Log.e("thr_jsb", "## evalString ret = " + ret);
    }

    private String payload;
}
