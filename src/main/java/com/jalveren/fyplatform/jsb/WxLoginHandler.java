/*
 * UI-thread task from handleWXLogin that obtains PayManager's instance and creates a
 * WxLoginListener.
 */
package com.jalveren.fyplatform.jsb;

import com.pay.channel.PayManager;

final class WxLoginHandler implements Runnable {
    WxLoginHandler() {
    }

    @Override
    public final void run() {
        PayManager.getInstance();
        new WxLoginListener();
    }
}
