package com.jalveren.fyplatform.common;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
* HostnameVerifier实现, 使用系统默认的域名校验
*/
public final class AcceptAllHostnameVerifier implements HostnameVerifier {

    @Override
    public final boolean verify(String url, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(url, session);
    }
}
