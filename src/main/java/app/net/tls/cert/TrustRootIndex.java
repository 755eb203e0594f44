package app.net.tls.cert;

import java.security.cert.X509Certificate;

/** An index of trusted CA certificates. */
public interface TrustRootIndex {
    /** Returns the trusted CA certificate that signed {@code cert}. */
    X509Certificate findTrustedIssuer(X509Certificate cert);
}
