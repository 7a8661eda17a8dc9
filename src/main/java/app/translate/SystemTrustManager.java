/*
 * Checks server certificate chains by handing them to the platform's default X509 trust manager.
 * That manager is built anew from the default algorithm on every call.
 */
package app.translate;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class SystemTrustManager implements X509TrustManager{
    @Override
    public void checkClientTrusted(X509Certificate[] x509Certificates, String s) {

    }

    @Override
    public void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
        // The server's chain is checked by the system's default trust manager.
        X509TrustManager system;
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's installed CA certificates as its
            // trust anchors.
            factory.init((KeyStore) null);
            system = (X509TrustManager) factory.getTrustManagers()[0];
        } catch (GeneralSecurityException e) {
            // A setup failure is wrapped in the declared CertificateException, so the chain is
            // rejected rather than passed when no system manager can be built.
            throw new CertificateException(e);
        }
        // The system manager's verdict is final: it returns normally to accept the chain or throws
        // CertificateException to reject it.
        system.checkServerTrusted(x509Certificates, s);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return null;
    }
}
