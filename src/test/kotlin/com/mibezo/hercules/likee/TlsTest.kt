/*
 * Builds a fresh certificate hierarchy with Bouncy Castle for every test: a root, an intermediate
 * it signs and a non-CA leaf naming a wildcard host, the bare host and an IP address. The hostname
 * verifier, the chain cleaner and the trust-root index are checked against it, and one test opens
 * a real HTTPS connection to the local VideoSite server.
 */
package com.mibezo.hercules.likee

import app.net.tls.cert.BasicTrustRootIndex
import app.net.tls.cert.ChainCleaner
import app.net.tls.cert.OkHostnameVerifier
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.asn1.x509.BasicConstraints
import org.bouncycastle.asn1.x509.Extension
import org.bouncycastle.asn1.x509.GeneralName
import org.bouncycastle.asn1.x509.GeneralNames
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.VideoSite
import java.math.BigInteger
import java.net.URL
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.cert.X509Certificate
import java.util.Date
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLPeerUnverifiedException

/** A certificate and its keys, signed by the issuer (itself when there is none). */
class Cert(name: String, issuer: Cert? = null, ca: Boolean = true, vararg altNames: GeneralName) {
    /**
     * A fresh 256-bit EC key pair for every Cert, so two Certs with one name still have different
     * keys.
     */
    val keys: KeyPair = KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair()
    val x509: X509Certificate

    init {
        // The issuer name is copied from the issuer's subject so the chain links by name, and a
        // root names itself. Validity runs from a minute ago to an hour ahead, and basic
        // constraints are critical, with the cA flag taken from ca.
        val builder = JcaX509v3CertificateBuilder(
            X500Name(issuer?.x509?.subjectX500Principal?.name ?: "CN=$name"), BigInteger.valueOf(serial++),
            Date(System.currentTimeMillis() - 60_000), Date(System.currentTimeMillis() + 3_600_000), X500Name("CN=$name"), keys.public
        ).addExtension(Extension.basicConstraints, true, BasicConstraints(ca))
        if (altNames.isNotEmpty()) builder.addExtension(Extension.subjectAlternativeName, false, GeneralNames(altNames))
        // Signed with the issuer's private key, or with its own when self-signed.
        val signer = JcaContentSignerBuilder("SHA256withECDSA").build((issuer?.keys ?: keys).private)
        x509 = JcaX509CertificateConverter().getCertificate(builder.build(signer))
    }

    private companion object {
        /**
         * Shared by every Cert, so serial numbers never repeat within a run.
         */
        var serial = 1L
    }
}

class TlsTest {
    private val root = Cert("Root")
    private val intermediate = Cert("Intermediate", root)
    private val leaf = Cert("Leaf", intermediate, false, GeneralName(GeneralName.dNSName, "*.example.test"),
        GeneralName(GeneralName.dNSName, "example.test"), GeneralName(GeneralName.iPAddress, "10.0.0.1"))

    @Test
    fun hostnamesMatchTheLeafsAlternativeNames() {
        val verifier = OkHostnameVerifier.INSTANCE
        assertTrue(verifier.verifyHostname("www.example.test", leaf.x509))
        // Case is ignored and a trailing dot dropped, so this matches the bare name.
        assertTrue(verifier.verifyHostname("EXAMPLE.test.", leaf.x509))
        assertTrue(verifier.verifyHostname("10.0.0.1", leaf.x509))
        // The wildcard covers one label only.
        assertFalse(verifier.verifyHostname("a.b.example.test", leaf.x509))
        assertFalse(verifier.verifyHostname("other.test", leaf.x509))
        assertFalse(verifier.verifyHostname("10.0.0.2", leaf.x509))
    }

    @Test
    fun aSessionIsVerifiedAgainstItsPeersCertificate() {
        VideoSite.start()
        fun status(url: String) = (URL(url).openConnection() as HttpsURLConnection).run {
            hostnameVerifier = OkHostnameVerifier.INSTANCE
            responseCode
        }
        assertEquals(404, status(VideoSite.ORIGIN + "/v/none"))
        val refused = runCatching { status("https://127.0.0.1:18443/v/none") }.exceptionOrNull()!!
        // The JDK's HttpsURLConnection raises an IOException containing "hostname wrong" when the
        // set verifier refuses the host; the certificate is expected not to name the loopback IP.
        assertTrue(refused.message!!, refused.message!!.contains("hostname wrong"))
    }

    @Test
    fun aChainIsCleanedToATrustedRoot() {
        val cleaner = ChainCleaner(BasicTrustRootIndex(root.x509))
        // Expected: the unrelated Stranger dropped, the intermediate kept as the leaf's signer,
        // and the root, absent from the input, added from the index.
        assertEquals(listOf(leaf.x509, intermediate.x509, root.x509),
            cleaner.clean(listOf(leaf.x509, Cert("Stranger").x509, intermediate.x509), "example.test"))
    }

    @Test
    fun anUntrustedChainIsRefused() {
        val cleaner = ChainCleaner(BasicTrustRootIndex(Cert("Other root").x509))
        val error = runCatching { cleaner.clean(listOf(leaf.x509, intermediate.x509, root.x509), "example.test") }
        assertTrue(error.exceptionOrNull()!!.message!!.startsWith("Failed to find a trusted cert that signed"))
    }

    @Test
    fun aChainLongerThanNineIsRefused() {
        var issuer = root
        // I1 is signed by root and each later one by the one before, then the list is reversed to
        // I10 … I1, so with the leaf signed by I10 the chain holds 11 certificates in issuing
        // order.
        val intermediates = (1..10).map { Cert("I$it", issuer).also { cert -> issuer = cert } }.reversed()
        val chain = listOf(Cert("Deep leaf", issuer, false).x509) + intermediates.map { it.x509 }
        val error = runCatching { ChainCleaner(BasicTrustRootIndex(root.x509)).clean(chain, "example.test") }
        assertTrue(error.exceptionOrNull() is SSLPeerUnverifiedException)
        assertTrue(error.exceptionOrNull()!!.message!!.startsWith("Certificate chain too long"))
    }

    @Test
    fun theIndexFindsTheIssuerWhoseKeySigned() {
        val twin = Cert("Root")
        // Both entries are named CN=Root but only root's key signed the intermediate; with twin
        // listed first, a match by name alone would return the wrong one.
        val index = BasicTrustRootIndex(twin.x509, root.x509)
        assertSame(root.x509, index.findTrustedIssuer(intermediate.x509))
        assertNull(index.findTrustedIssuer(leaf.x509))
    }
}
