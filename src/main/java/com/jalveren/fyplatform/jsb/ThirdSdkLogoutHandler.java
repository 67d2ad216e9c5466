package com.jalveren.fyplatform.jsb;

import org.cocos2dx.lib.Cocos2dxActivity;

import com.pay.channel.PayManager;

/**
 * Runs on the UI thread and creates the listener that ends the director on logout.
 */
final class ThirdSdkLogoutHandler implements Runnable {
    ThirdSdkLogoutHandler() {
    }

    @Override
    public final void run() {
        PayManager.getInstance();
        Cocos2dxActivity activity = JavascriptJavaBridge.activity;
        new LogoutResultListener();
    }
}
