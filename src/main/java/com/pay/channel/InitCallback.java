/*
 * Receives the SDK's initialization outcome and passes it to a ResultListener as a JSON result
 * flag. The flag inverts the SDK's code, so SDK code 1 becomes result 0.
 */
package com.pay.channel;

import android.util.Log;

import com.jalveren.platform.ResultListener;
import com.yuanlang.pay.IInitListener;

final class InitCallback implements IInitListener {
    private ResultListener callback;

    InitCallback(ResultListener listener) {
        callback = listener;
    }

    @Override
    public boolean onUpdateStart() {
        return true;
    }

    @Override
    public boolean onUpdateEnd() {
        return true;
    }

    @Override
    public void onInitFinish(int code, String msg) {
        Log.e("thr_yy", "#### sdk init code = " + code + ", msg=" + msg);
        // Only codes 0 and 1 are mapped; any other code leaves the listener without a reply.
        if (code == 0) {
            //初始化失败
            callback.onResult("{\"result\":1}");//1失败,0成功
        } else if (code == 1) {
            //成功
            callback.onResult("{\"result\":0}");//1失败,0成功
        }
    }
}
