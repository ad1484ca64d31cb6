/*
 * Builds a new TLS socket factory on every call, using the platform's default trust managers.
 */
package com.pridador.android.http.https;

import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * Socket factory for HTTPS calls that trusts what the platform trusts.
 */
public class HttpsManager {

    public static SSLSocketFactory getSslSocketFactory() {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // There are no key managers, so no client certificate is offered; a null random source
            // uses the default one.
            sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            // Setup failures become unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
