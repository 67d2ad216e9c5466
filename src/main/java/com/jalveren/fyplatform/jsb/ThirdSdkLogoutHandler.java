/*
 * UI-thread task from handle3rdSdkLogout that obtains PayManager's instance and creates a
 * LogoutResultListener.
 */
package com.jalveren.fyplatform.jsb;

import com.pay.channel.PayManager;

final class ThirdSdkLogoutHandler implements Runnable {
    ThirdSdkLogoutHandler() {
    }

    @Override
    public final void run() {
        PayManager.getInstance();
        new LogoutResultListener();
    }
}
