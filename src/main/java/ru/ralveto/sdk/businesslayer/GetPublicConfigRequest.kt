/*
 * Fetches the public client config for the configured client id, overrides values from debug
 * preferences and publishes it through GidClientConfigProvider. Unlike the other config request,
 * it saves no state.
 */
package ru.ralveto.sdk.businesslayer

import android.content.SharedPreferences
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.PrefsFactory
import ru.ralveto.sdk.datalayer.GidClientConfigProvider
import ru.ralveto.sdk.datalayer.IGidApi
import ru.ralveto.sdk.objects.GidClientConfig

class GetPublicConfigRequest : AbstractRequest<GidClientConfig>() {

    private val preferences: SharedPreferences by lazy { PrefsFactory.getOrCreate("GidSdkPreferences") }
    private val api: IGidApi by GidServiceLocator.inject()

    override fun execute(): GidClientConfig {
        val body = mapOf(
            "client_id" to config.clientId
        )
        val clientConfig = api.publicConfig(body).applyDebugValues()
        GidClientConfigProvider.clientConfig = clientConfig
        return clientConfig
    }

    private fun GidClientConfig.applyDebugValues(): GidClientConfig =
        copy(
            enableKfp = preferences.getBoolean("enable_kfp", enableKfp),
            trackers = (preferences.getString("trackers", null)?.split(",")?.map { it.trim() }) ?: trackers
        )
}
