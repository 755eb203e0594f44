/*
 * Declares the single step that chain cleaners implement; an implementation refuses a chain it
 * can't accept by throwing SSLPeerUnverifiedException, with the hostname available to its checks.
 */
package app.net.tls.cert;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * Turns the certificate chain a server presents into the chain from its certificate to a trusted root.
 */
public abstract class CertificateCleaner {
    public abstract List<Certificate> clean(List<Certificate> chain, String hostname)
            throws SSLPeerUnverifiedException;
}
