/*
 * Runnable that JniComm.httpReqNativePost hands to AppDataStore.execute; when run it calls
 * AppDataStore.httpPost with the stored tag and content.
 */
package com.jalveren.fyplatform.jni;

import com.jalveren.fyplatform.common.AppDataStore;

final class HttpPostTask implements Runnable {

    private String tag;
    private String content;

    HttpPostTask(String tag, String content)
    {
        this.tag = tag;
        this.content = content;
    }

    @Override
    public final void run() {
        AppDataStore.httpPost(tag, content);
    }
}
