/*
 * Listener for login results that only logs a fixed message; the result string is unused.
 */
package com.jalveren.fyplatform.jsb;

import android.util.Log;

import com.jalveren.platform.ResultListener;

final class WxLoginListener implements ResultListener {
    WxLoginListener() {
    }

    @Override
    public final void onResult(String jsonstr) {
        Log.w("thr_jsb", "wx_login");
    }
}
