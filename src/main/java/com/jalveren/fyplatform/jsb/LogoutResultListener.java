/*
 * On a logout result, ignores the string and ends the Cocos2d-x director on the GL thread.
 */
package com.jalveren.fyplatform.jsb;

import com.jalveren.platform.ResultListener;

final class LogoutResultListener implements ResultListener {
    LogoutResultListener() {
    }

    @Override
    public final void onResult(String jsonstr) {
        JavascriptJavaBridge.activity.runOnGLThread(new DirectorEndTask());
    }
}
