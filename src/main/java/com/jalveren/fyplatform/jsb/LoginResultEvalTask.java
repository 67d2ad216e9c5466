/*
 * GL-thread task that hands a login result, as raw JSON text, to the JavaScript function
 * thirdSdkLoginCallback.
 */
package com.jalveren.fyplatform.jsb;

import com.alibaba.fastjson.JSONObject;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

final class LoginResultEvalTask implements Runnable {
    LoginResultEvalTask(String jsonstr) {
        payload = jsonstr;
    }

    @Override
    public final void run() {
        // parsed only to check the payload is valid JSON
        JSONObject.parse(payload);
        // Reached only when parsing did not throw; the JSON is inserted unquoted, so JavaScript
        // receives it as a literal value.
        Cocos2dxJavascriptJavaBridge.evalString("thirdSdkLoginCallback(" + payload + ")");
    }

    private String payload;
}
