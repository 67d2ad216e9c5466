/*
 * Hands client and server certificate checks to the platform's default X509 trust manager, which
 * systemTrustManager builds afresh for every check. Errors from the platform, and a lookup that
 * finds no X509 manager, both surface as CertificateException, so a caller sees one kind of error
 * for any rejected chain.
 */
package com.jalveren.fyplatform.common;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
* X509TrustManager实现, 证书校验交给系统默认的TrustManager
*/
public final class SystemTrustManager implements X509TrustManager {

    @Override
    public final void checkClientTrusted(final X509Certificate[] chain, final String authType) throws CertificateException {
        systemTrustManager().checkClientTrusted(chain, authType);
    }

    @Override
    public final void checkServerTrusted(final X509Certificate[] chain, final String authType) throws CertificateException {
        systemTrustManager().checkServerTrusted(chain, authType);
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return null;
    }

    private static X509TrustManager systemTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trust store.
            factory.init((KeyStore) null);
            // The factory may return managers of other kinds; the first X509 one is taken.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Wrapping keeps the declared exception type and attaches the cause.
            throw new CertificateException(e);
        }
        throw new CertificateException("No system X509TrustManager");
    }
}
