/*
 * Forwards the pay SDK's result string by posting it as a PayParams event on the default EventBus;
 * it does no handling of its own.
 */
package com.jalveren.fyplatform.jni;

import android.util.Log;

import com.jalveren.platform.ResultListener;

import org.greenrobot.eventbus.EventBus;

import app.model.PayParams;

final class PayCallbackForwarder implements ResultListener {

    @Override
    public final void onResult(String payResult) {

        EventBus.getDefault().post(new PayParams(payResult));
        Log.w("jniComm", "支付回调统一在appact中进行");
    }
}
