package com.jalveren.fyplatform.jni;

import com.jalveren.fyplatform.common.AppDataStore;

final class HttpPostTask implements Runnable {

    private String url;
    private String body;

    HttpPostTask(String url, String body)
    {
        this.url = url;
        this.body = body;
    }

    @Override
    public final void run() {
        AppDataStore.httpPost(url, body);
    }
}
