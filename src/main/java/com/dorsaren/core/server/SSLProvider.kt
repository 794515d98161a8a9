/*
 * Builds a TLS SSLContext from the BKS key store in the bundled asset "certificate.bks", and
 * exposes that store's trust managers and first X.509 certificate. The key store, both factories
 * and the context are created lazily on first use and cached in fields guarded by this instance's
 * monitor. The nested synchronized blocks work because the monitor is reentrant. Trust managers
 * must load before key managers, and any failure yields null and leaves the cache empty, so the
 * next access tries again.
 */
package com.dorsaren.core.server

import com.dorsaren.core.utils.Env
import com.dorsaren.core.utils.Log
import com.dorsaren.core.utils.detailedMessage
import java.io.IOException
import java.io.InputStream
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

class SSLProvider(private val env: Env) {

    /**
     * Stays null until a build succeeds; a failed build leaves it null, so the getter retries on
     * each call.
     */
    private var sslContext: SSLContext? = null
    private var keyManagerFactory: KeyManagerFactory? = null
    private var keyStore: KeyStore? = null

    @get:Synchronized
    val context: SSLContext?
        get() {
            if (sslContext == null) {
                sslContext = createSslContext()
            }
            return sslContext
        }

    /**
     * Returns null instead of throwing when either factory is missing or SSLContext setup fails;
     * the null third argument to init lets the platform choose its default random source.
     */
    private fun createSslContext(): SSLContext? {
        return try {
            val trustManagerFactory = this.trustManagerFactory
            // the key managers are only loaded once the trust managers are available
            val keyManagerFactory = if (trustManagerFactory != null) {
                synchronized(this) {
                    if (this.keyManagerFactory == null) {
                        this.keyManagerFactory = loadKeyManagerFactory()
                    }
                    this.keyManagerFactory
                }
            } else {
                null
            }

            if (trustManagerFactory != null && keyManagerFactory != null) {
                val context = SSLContext.getInstance("TLS")

                context.init(
                    keyManagerFactory.keyManagers,
                    trustManagerFactory.trustManagers,
                    null
                )
                context
            } else {
                null
            }
        } catch (e: Exception) {
            // the failure is only traced, its details are not reported further
            Log.getName(Throwable())
            e.detailedMessage()
            null
        }
    }

    /**
     * Initializes an X509 key manager factory from the shared key store, using the same fixed
     * password that opens the store; any failure returns null, so no context is built.
     */
    private fun loadKeyManagerFactory(): KeyManagerFactory? {
        try {
            val keyManagerFactoryKeystore = synchronized(this) {
                if (keyStore == null) {
                    keyStore = loadKeyStore()
                }
                keyStore
            }
            val keyManagerFactory = KeyManagerFactory.getInstance("X509")

            keyManagerFactory.init(keyManagerFactoryKeystore, "12345678".toCharArray())

            return keyManagerFactory
        } catch (e: Exception) {
            Log.getName(Throwable())
            e.detailedMessage()
        }
        return null
    }

    /**
     * Built from the shared key store on first read; only this class can assign it.
     */
    var trustManagerFactory: TrustManagerFactory? = null
        get() {
            synchronized(this) {
                if (field == null) {
                    try {
                        val trustManagerFactoryKeystore = synchronized(this) {
                            if (keyStore == null) {
                                keyStore = loadKeyStore()
                            }
                            keyStore
                        }
                        val trustManagerFactory = TrustManagerFactory.getInstance("X509")
                        trustManagerFactory.init(trustManagerFactoryKeystore)
                        field = trustManagerFactory
                    } catch (e: Exception) {
                        Log.getName(Throwable())
                        e.detailedMessage()
                        // The field stays null, so a later read retries the whole load.
                        field = null
                    }
                }

                return field
            }
        }
        private set

    /**
     * The first X.509 certificate of the bundled key store, or null when the store cannot be
     * loaded or holds none.
     */
    val certificate: java.security.cert.X509Certificate?
        get() {
            val store = synchronized(this) {
                if (keyStore == null) {
                    keyStore = loadKeyStore()
                }
                keyStore
            } ?: return null
            // Aliases are checked in enumeration order, and those whose certificate is missing or
            // not X.509 are skipped; for example, with "a" holding another certificate type and
            // "b" an X.509 one, b's certificate is returned.
            return store.aliases().toList()
                .firstNotNullOfOrNull { store.getCertificate(it) as? java.security.cert.X509Certificate }
        }

    /**
     * Always closes the stream in finally, even on failure; a load failure returns null, but an
     * IOException from close still reaches the caller.
     */
    @Throws(IOException::class)
    private fun loadKeyStore(): KeyStore? {
        var keyStream: InputStream? = null
        try {
            keyStream = env.openAsset("certificate.bks")
            val keyStoreP12 = KeyStore.getInstance("BKS")
            keyStoreP12.load(keyStream, "12345678".toCharArray())
            return keyStoreP12
        } catch (e: Exception) {
            Log.getName(Throwable())
            "Error create TrustManagerFactory: " + e.detailedMessage()
        } finally {
            keyStream?.close()
        }
        return null
    }
}
