/*
 * Runnable that JniComm.httpReqNativeGet hands to AppDataStore.execute; when run it calls
 * AppDataStore.httpGet with the stored tag and content.
 */
package com.jalveren.fyplatform.jni;

import com.jalveren.fyplatform.common.AppDataStore;

final class HttpGetTask implements Runnable {

    private String tag;
    private String content;

    HttpGetTask(String tag, String content)
    {
        this.tag = tag;
        this.content = content;
    }

    @Override
    public final void run() {
        AppDataStore.httpGet(tag, content);
    }
}
