/*
 * Forwards each login result string to the GL thread, where LoginResultEvalTask passes it to
 * JavaScript.
 */
package com.jalveren.fyplatform.jsb;

import com.jalveren.platform.ResultListener;

final class LoginResultListener implements ResultListener {
    LoginResultListener() {
    }

    @Override
    public final void onResult(String jsonstr) {
        JavascriptJavaBridge.activity.runOnGLThread(new LoginResultEvalTask(jsonstr));
    }
}
