/*
 * Builds OkHttp clients for injection. get() makes a fresh builder with fixed timeouts, redirect
 * following, the manifest's network security configuration and the logging hook, then hands it to
 * createOkHttp, which subclasses may override to change the builder before building.
 */
package one.premier.features.server.datalayer

import android.content.Context
import com.commonsware.cwac.netsecurity.OkHttp3Integrator
import com.commonsware.cwac.netsecurity.TrustManagerBuilder
import gpm.tnt_premier.logger.Logger
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import okhttp3.OkHttpClient

abstract class AbstractOkHttpClientProvider(val context: Context) : Provider<OkHttpClient> {

    /**
     * Built once, on first use, from the network security configuration declared in the manifest,
     * and then reused for every later builder.
     */
    val securityConfig by lazy {
        TrustManagerBuilder().withManifestConfig(context)
    }

    fun addPinner(builder: OkHttpClient.Builder) {
        OkHttp3Integrator.applyTo(securityConfig, builder)
    }

    open fun createOkHttp(builder: OkHttpClient.Builder): OkHttpClient = builder.build()

    val okHttpBuilder: OkHttpClient.Builder
        get() {
            // Each read of this property creates a new builder, so every call to get() returns a
            // new client rather than a shared one.
            val builder = OkHttpClient.Builder()
            builder.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            builder.readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            builder.writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            builder.followRedirects(true)
            builder.followSslRedirects(true)
            addPinner(builder)
            addHttpLogger(builder)
            return builder;
        }

    final override fun get(): OkHttpClient = createOkHttp(okHttpBuilder)

    // No HTTP logging interceptor is installed.
    fun addHttpLogger(builder: OkHttpClient.Builder) {
    }

    companion object {
        /**
         * The same 300 seconds applies to the connect, read and write timeouts.
         */
        private const val TIMEOUT_SECONDS = 300L

        private val logger = Logger.createLogger("AbstractOkHttpClientProvider")
    }
}
