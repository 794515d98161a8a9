/*
 * Builds one shared set of auth SDK dependencies from the application context. Trust managers feed
 * an OkHttp client, which backs both the analytics plugin and the connector that config fetches go
 * through. Properties initialize in declaration order, and each uses earlier ones, so keep that
 * order.
 */
package zaltafen.sdk.auth.di

import android.content.Context
import java.net.URL
import zaltafen.sdk.auth.analytics.ZaltaFenAnalyticsPlugin
import zaltafen.sdk.auth.network.okhttp.OkHttpConnector
import zaltafen.sdk.auth.network.okhttp.provideOkHttpClient
import zaltafen.sdk.auth.network.parser.Parser
import zaltafen.sdk.auth.network.tsl.createTrustManagers
import zaltafen.sdk.auth.remote.ConfigApiMapper
import zaltafen.sdk.auth.repo.DataSaver
import zaltafen.sdk.auth.repo.config.ConfigRepository
import zaltafen.sdk.auth.utils.getChannel

class ComponentHolder(applicationContext: Context) {

    val dataSaver: DataSaver = DataSaver(channel = applicationContext.getChannel())

    private val trustManager  =
        createTrustManagers(applicationContext.resources, isSberTlsUsed = true)

    /**
     * The same trust managers and client are passed to the analytics plugin below, so both use one
     * TLS setup.
     */
    private val okHttpClient = provideOkHttpClient(trustManager)

    private val connector = OkHttpConnector(
        Parser(),
        okHttpClient
    )

    val analyticsPlugin = ZaltaFenAnalyticsPlugin(trustManager, okHttpClient)

    val configRepository = ConfigRepository(
        analyticsPlugin,
        ConfigApiMapper(URL(URL_CONFIG), connector),
        applicationContext.getSharedPreferences(
            "${applicationContext.packageName}_sber_id_cache_preference_key", Context.MODE_PRIVATE
        ),
        applicationContext
    )

    companion object {
        private const val URL_CONFIG = "https://id.provider.example/mobile/config.json"

        private var instance: ComponentHolder? = null

        // While an instance exists, repeat calls do nothing, even with a different context.
        fun initComponent(context: Context) {
            if (instance == null) {
                instance = ComponentHolder(context.applicationContext)
            }
        }

        fun releaseComponent() {
            instance = null
        }

        // Returns null before initComponent or after releaseComponent.
        fun getComponentHolder(): ComponentHolder? {
            return instance
        }
    }
}
