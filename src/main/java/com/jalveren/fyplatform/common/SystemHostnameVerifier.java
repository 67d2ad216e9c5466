/*
 * Accepts a host name for a TLS session exactly when the default verifier of HttpsURLConnection,
 * looked up on every call, accepts it.
 */
package com.jalveren.fyplatform.common;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
* HostnameVerifier实现, 使用系统默认的域名校验
*/
public final class SystemHostnameVerifier implements HostnameVerifier {

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
