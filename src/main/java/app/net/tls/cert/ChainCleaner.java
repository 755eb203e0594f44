package app.net.tls.cert;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * Prunes a certificate chain to the minimum certificates necessary to construct a valid path to a
 * trusted root.
 */
public final class ChainCleaner extends CertificateCleaner {
    public final TrustRootIndex trustRootIndex;

    public ChainCleaner(TrustRootIndex trustRootIndex) {
        this.trustRootIndex = trustRootIndex;
    }

    /**
     * Returns a cleaned chain for {@code chain}.
     *
     * <p>This method throws if the complete chain to a trusted CA certificate
     * cannot be established.
     *
     * <p>The returned chain will omit unnecessary certificates such as trusted
     * intermediate CA certificates and duplicate root CA certificates.
     *
     * <p>This method may throw if the certificates in {@code chain} do not
     * form a chain or if the chain exceeds the length limit (which is 9).
     */
    @Override
    public List<Certificate> clean(List<Certificate> chain, String hostname)
            throws SSLPeerUnverifiedException {
        // The queue holds issuer candidates not yet used. The first certificate is always kept as
        // the leaf. An empty chain makes removeFirst throw NoSuchElementException rather than
        // SSLPeerUnverifiedException.
        Deque<Certificate> queue = new ArrayDeque<>(chain);
        List<Certificate> result = new ArrayList<>();
        result.add(queue.removeFirst());
        boolean foundTrustedCertificate = false;

        // Append each subsequent issuer certificate until we reach a trusted CA.
        followIssuerChain:
        for (int c = 0; c < 9; c++) {
            // Each pass extends the chain from its last certificate. At most 9 passes run and each
            // appends at most one certificate, so the result never exceeds 10 certificates.
            X509Certificate toVerify = (X509Certificate) result.get(result.size() - 1);

            // If this cert has been signed by a trusted cert, use that. Add the trusted
            // certificate to the end of the chain unless it's already present. (That would happen
            // if the first certificate in the chain is itself a self-signed and trusted CA.)
            X509Certificate trustedCert = trustRootIndex.findTrustedIssuer(toVerify);
            if (trustedCert != null) {
                if (result.size() > 1 || !toVerify.equals(trustedCert)) {
                    result.add(trustedCert);
                }
                // A trusted certificate that is not self-signed is an intermediate. The loop goes
                // on to look for its own issuer, and foundTrustedCertificate lets the search end
                // there without error.
                if (verifySignedBy(trustedCert, trustedCert)) {
                    return result; // We've reached a self-signed root. Keep the chain short.
                }
                foundTrustedCertificate = true;
                continue;
            }

            // Search for the certificate in the chain that signed this certificate. This is
            // typically the next element in the chain, so we'll try that first.
            Iterator<Certificate> i = queue.iterator();
            while (i.hasNext()) {
                X509Certificate signingCert = (X509Certificate) i.next();
                if (verifySignedBy(toVerify, signingCert)) {
                    // Removing the signer keeps it from being appended twice if a later
                    // certificate names the same issuer.
                    i.remove();
                    result.add(signingCert);
                    continue followIssuerChain;
                }
            }

            // The chain already reached a trusted certificate; nothing more to append.
            if (foundTrustedCertificate) {
                return result;
            }

            // No trusted cert signed this, and no cert in the present chain signed this.
            throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify);
        }
        // We ran out of certificates to search, but didn't reach a trusted root CA.
        throw new SSLPeerUnverifiedException("Certificate chain too long: " + result);
    }

    /**
     * Returns true if {@code toVerify} was signed by {@code signingCert}'s public key.
     */
    public final boolean verifySignedBy(X509Certificate toVerify, X509Certificate signingCert) {
        // The name check is a cheap filter before the signature check. Any verification failure is
        // reported as false rather than thrown.
        if (!toVerify.getIssuerDN().equals(signingCert.getSubjectDN())) return false;
        try {
            toVerify.verify(signingCert.getPublicKey());
            return true;
        } catch (GeneralSecurityException verifyFailed) {
            return false;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        return other instanceof ChainCleaner && ((ChainCleaner) other).trustRootIndex.equals(
                trustRootIndex);
    }

    @Override
    public int hashCode() {
        return trustRootIndex.hashCode();
    }
}
