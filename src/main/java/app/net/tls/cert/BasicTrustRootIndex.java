/*
 * Indexes trusted CA certificates by subject name and finds the one that signed a given
 * certificate. The constructor groups the given CAs under their subject principal.
 * findTrustedIssuer looks up the certificate's issuer name in that map and returns the first
 * candidate whose public key verifies the signature. Equality and hash code come from the map
 * alone.
 */
package app.net.tls.cert;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

/** A simple index of trusted CA certificates, keyed by their subject. */
public final class BasicTrustRootIndex implements TrustRootIndex {
    /**
     * Insertion-ordered, so candidates sharing a subject are tried in the order passed to the
     * constructor; an equal certificate passed twice is stored once.
     */
    public final Map<X500Principal, Set<X509Certificate>> certsBySubject = new LinkedHashMap<>();

    public BasicTrustRootIndex(X509Certificate... caCerts) {
        for (X509Certificate caCert : caCerts) {
            X500Principal subject = caCert.getSubjectX500Principal();
            Set<X509Certificate> subjectCerts = certsBySubject.get(subject);
            if (subjectCerts == null) {
                subjectCerts = new LinkedHashSet<>(1);
                certsBySubject.put(subject, subjectCerts);
            }
            subjectCerts.add(caCert);
        }
    }

    /** Returns the trusted CA certificate that signed {@code cert}. */
    @Override
    public X509Certificate findTrustedIssuer(X509Certificate cert) {
        X500Principal issuer = cert.getIssuerX500Principal();
        Set<X509Certificate> subjectCerts = certsBySubject.get(issuer);
        if (subjectCerts == null) return null;

        for (X509Certificate caCert : subjectCerts) {
            PublicKey publicKey = caCert.getPublicKey();
            // Any exception from verify, such as a bad signature or an unsupported algorithm,
            // moves on to the next candidate; null is returned when none verifies.
            try {
                cert.verify(publicKey);
                return caCert;
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        return other instanceof BasicTrustRootIndex
                && ((BasicTrustRootIndex) other).certsBySubject.equals(certsBySubject);
    }

    @Override
    public int hashCode() {
        return certsBySubject.hashCode();
    }
}
