/*
 * Result listener that discards every result; handleWXLogout creates one.
 */
package com.jalveren.fyplatform.jsb;

import com.jalveren.platform.ResultListener;

final class NoOpResultListener implements ResultListener {
    NoOpResultListener() {
    }

    @Override
    public final void onResult(String jsonstr) {
    }
}
