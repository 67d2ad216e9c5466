/*
 * Run on the UI thread via JniComm; starts a purchase with PayManager, passing the raw JSON string
 * and a new PayCallbackForwarder for the result.
 */
package com.jalveren.fyplatform.jni;

import com.pay.channel.PayManager;

import org.cocos2dx.lib.Cocos2dxHelper;

final class PayStartTask implements Runnable {

    private String payInfo;

    PayStartTask(String info)
    {
        this.payInfo = info;
    }

    @Override
    public final void run() {

        PayManager.getInstance().buyItem(Cocos2dxHelper.getActivity(), payInfo,
                                            new PayCallbackForwarder());

    }
}
