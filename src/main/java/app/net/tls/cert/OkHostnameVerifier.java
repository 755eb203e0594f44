/*
 * Checks that a TLS peer's leaf certificate is valid for a host name, using only its subject
 * alternative names. verify passes the first peer certificate to verifyHostname. verifyHostname
 * compares IP-literal hosts with IP-address entries and other hosts with DNS entries, allowing one
 * leftmost wildcard label. getSubjectAltNamesOfType pulls entries of one type out of the
 * certificate, and getAllSubjectAltNames joins the IP and DNS lists.
 */
package app.net.tls.cert;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

import app.net.tls.NetUtils;

/**
 * A HostnameVerifier that matches a host against the subject alternative names of the peer
 * certificate.
 */
public final class OkHostnameVerifier implements HostnameVerifier {
    public static final OkHostnameVerifier INSTANCE = new OkHostnameVerifier();

    /**
     * GeneralName tag numbers that X509Certificate.getSubjectAlternativeNames puts first in each
     * entry: 2 for dNSName, 7 for iPAddress.
     */
    private static final int ALT_DNS_NAME = 2;
    private static final int ALT_IPA_NAME = 7;


    /**
     * IP entries come first, then DNS entries.
     */
    public static List<String> getAllSubjectAltNames(X509Certificate certificate) {
        List<String> ipAltNames = getSubjectAltNamesOfType(certificate, ALT_IPA_NAME);
        List<String> dnsAltNames = getSubjectAltNamesOfType(certificate, ALT_DNS_NAME);
        List<String> subjectAltNames = new ArrayList<>(ipAltNames.size() + dnsAltNames.size());
        subjectAltNames.addAll(ipAltNames);
        subjectAltNames.addAll(dnsAltNames);
        return subjectAltNames;
    }

    @Override
    public boolean verify(String host, SSLSession session) {
        try {
            Certificate[] certificates = session.getPeerCertificates();
            // A session without a verified peer throws SSLPeerUnverifiedException, a subclass of
            // SSLException, and the host is rejected.
            X509Certificate x509Certificate = (X509Certificate) certificates[0];
            return verifyHostname(host, x509Certificate);
        } catch (SSLException e) {
            return false;
        }
    }


    /**
     * Returns a new list in certificate order, but the immutable Collections.emptyList when the
     * extension is absent or cannot be parsed, so callers should not add to the result.
     */
    public static List<String> getSubjectAltNamesOfType(X509Certificate certificate, int type) {
        List<String> result = new ArrayList<>();
        try {
            Collection<List<?>> subjectAltNames = certificate.getSubjectAlternativeNames();
            if (subjectAltNames == null) {
                return Collections.emptyList();
            }
            for (List<?> subjectAltName : subjectAltNames) {
                if (subjectAltName == null || subjectAltName.size() < 2) {
                    continue;
                }
                Integer altNameType = (Integer) subjectAltName.get(0);
                if (altNameType == null || altNameType != type) {
                    continue;
                }
                String altName = (String) subjectAltName.get(1);
                if (altName != null) {
                    result.add(altName);
                }
            }
            return result;
        } catch (CertificateParsingException ignore) {
            return Collections.emptyList();
        }
    }

    public boolean verifyHostname(String host, X509Certificate x509Certificate) {
        // An IP-literal host is matched only against IP-address entries, case-insensitively, and
        // never against DNS names or wildcards.
        if (NetUtils.IP_ADDRESS_PATTERN.matcher(host).matches()) {
            List<String> altNames = getSubjectAltNamesOfType(x509Certificate, ALT_IPA_NAME);
            for (int i = 0, size = altNames.size(); i < size; ++i) {
                if (host.equalsIgnoreCase(altNames.get(i))) {
                    return true;
                }
            }
            return false;
        }
        // Locale.US keeps lowercasing independent of the device's default locale.
        String hostLower = host.toLowerCase(Locale.US);
        List<String> altNameList = getSubjectAltNamesOfType(x509Certificate, ALT_DNS_NAME);
        Iterator<String> subjectAltName = altNameList.iterator();

        while (subjectAltName.hasNext()) {
            String altNameLower = subjectAltName.next();
            boolean matches = false;
            // Both names must be non-empty, must not start with "." and must not end with ".."; an
            // entry failing this counts as no match.
            if (hostLower != null && hostLower.length() != 0 && !hostLower.startsWith(".")
                    && !hostLower.endsWith("..") && altNameLower != null && altNameLower.length() != 0
                    && !altNameLower.startsWith(".") && !altNameLower.endsWith("..")) {
                // A trailing dot makes names absolute, so host "example.com" and entry
                // "EXAMPLE.COM." both become "example.com."; hostLower keeps its dot for later
                // entries and is never extended twice.
                if (!hostLower.endsWith(".")) {
                    hostLower = hostLower + '.';
                }

                if (!altNameLower.endsWith(".")) {
                    altNameLower = altNameLower + '.';
                }

                altNameLower = altNameLower.toLowerCase(Locale.US);
                // A wildcard pattern must start with "*." and contain no other '*'. It must
                // also be no longer than the host and not be "*." alone.
                if (!altNameLower.contains("*")) {
                    matches = hostLower.equals(altNameLower);
                } else if (altNameLower.startsWith("*.") && altNameLower.indexOf('*', 1) == -1 && hostLower.length() >= altNameLower.length() && !"*.".equals(altNameLower)) {
                    // A wildcard only stands for the single leftmost label of the host.
                    String altNameSuffix = altNameLower.substring(1);
                    if (hostLower.endsWith(altNameSuffix)) {
                        // Host "a.example.com." gives 14 − 13 = 1 and lastIndexOf('.', 0) is −1,
                        // so it matches; "a.b.example.com." gives 16 − 13 = 3 with a '.' at index
                        // 1.
                        int suffixStartIndexInHost = hostLower.length() - altNameSuffix.length();
                        // For "*.example.com." the suffix is ".example.com.". Host
                        // "a.example.com." matches, but "a.b.example.com." does not, since a '.'
                        // lies before the suffix.
                        matches = suffixStartIndexInHost <= 0 || hostLower.lastIndexOf('.', suffixStartIndexInHost - 1) == -1;
                    }
                }
            }
            if (matches) {
                return true;
            }
        }
        // Reached when no DNS entry matches, including when the certificate has none.
        return false;
    }
}
