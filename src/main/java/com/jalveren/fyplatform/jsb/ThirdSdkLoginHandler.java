package com.jalveren.fyplatform.jsb;

import org.cocos2dx.lib.Cocos2dxActivity;

import com.pay.channel.PayManager;

/**
 * Runs on the UI thread and creates the listener that sends login results back to JS.
 */
final class ThirdSdkLoginHandler implements Runnable {
    ThirdSdkLoginHandler() {
    }

    @Override
    public final void run() {
        PayManager.getInstance();
        Cocos2dxActivity activity = JavascriptJavaBridge.activity;
        new LoginResultListener();
    }
}
