package com.jalveren.fyplatform.jni;

import com.jalveren.fyplatform.common.AppDataStore;

final class HttpGetTask implements Runnable {

    private String url;
    private String body;

    HttpGetTask(String url, String body)
    {
        this.url = url;
        this.body = body;
    }

    @Override
    public final void run() {
        AppDataStore.httpGet(url, body);
    }
}
