/*
 * Reads the WebView user agent on the UI thread, where getUA posts this task, then forwards it to
 * JavaScript on the GL thread.
 */
package com.jalveren.fyplatform.jsb;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.jalveren.fyplatform.AppActivity;

final class UserAgentFetchTask implements Runnable {
    UserAgentFetchTask() {
    }

    @Override
    public final void run() {
        // A WebView is created only to read its settings and is not attached to any view.
        WebView webView = new WebView(AppActivity.getThiz());
        webView.layout(0, 0, 0, 0);
        String userAgent = webView.getSettings().getUserAgentString();
        Log.e("thr_jsb", "## user agent string = " + userAgent);
        // An empty or null user agent is logged but not sent to JavaScript.
        if (!TextUtils.isEmpty(userAgent)) {
            AppActivity.getThiz()
                    .runOnGLThread(new UserAgentCallbackTask(userAgent));
        }
    }
}
