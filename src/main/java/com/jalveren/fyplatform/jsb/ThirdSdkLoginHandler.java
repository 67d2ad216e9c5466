/*
 * UI-thread task from handle3rdSdkLogin that obtains PayManager's instance and creates a
 * LoginResultListener.
 */
package com.jalveren.fyplatform.jsb;

import com.pay.channel.PayManager;

final class ThirdSdkLoginHandler implements Runnable {
    ThirdSdkLoginHandler() {
    }

    @Override
    public final void run() {
        PayManager.getInstance();
        new LoginResultListener();
    }
}
