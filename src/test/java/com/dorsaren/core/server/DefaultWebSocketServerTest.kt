package com.dorsaren.core.server

import android.content.ContextWrapper
import com.dorsaren.core.utils.Env
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.util.Date
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.TrustManagerFactory
import javax.security.auth.x500.X500Principal
import kotlinx.coroutines.runBlocking
import org.bouncycastle.x509.X509V3CertificateGenerator
import org.junit.Test

/**
 * The server gives out a wss:// host, so a TLS client that trusts the provider's certificate
 * completes its handshake there.
 */
class DefaultWebSocketServerTest {

    @Test
    fun aTlsClientCompletesItsHandshake(): Unit = runBlocking {
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        val certificate = X509V3CertificateGenerator().apply {
            setSerialNumber(BigInteger.ONE)
            setIssuerDN(X500Principal("CN=127.0.0.1"))
            setSubjectDN(X500Principal("CN=127.0.0.1"))
            setNotBefore(Date())
            setNotAfter(Date(System.currentTimeMillis() + 86_400_000))
            setPublicKey(keys.public)
            setSignatureAlgorithm("SHA256withRSA")
        }.generate(keys.private)
        // One store for key and trust, as the provider's bundled one is.
        val store = KeyStore.getInstance("PKCS12").apply { load(null); setKeyEntry("k", keys.private, charArrayOf(), arrayOf(certificate)) }
        val context = SSLContext.getInstance("TLS").apply {
            init(KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(store, charArrayOf()) }.keyManagers,
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(store) }.trustManagers, null)
        }
        // The context stands in for the one built from the bundled key store, which this build lacks.
        val sslProvider = SSLProvider(Env(ContextWrapper(null)))
        SSLProvider::class.java.getDeclaredField("sslContext").apply { isAccessible = true }.set(sslProvider, context)
        val server = DefaultWebSocketServer(BinaryDataFactory(), sslProvider)
        server.start(49152)
        try {
            (context.socketFactory.createSocket("127.0.0.1", 49152) as SSLSocket).use { it.soTimeout = 10_000; it.startHandshake() }
        } finally {
            server.stop()
        }
    }
}
