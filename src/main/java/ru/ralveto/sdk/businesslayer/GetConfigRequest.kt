/*
 * Fetches the client config for a client id from the API, overlays local debug flags from
 * preferences, publishes the result through GidClientConfigProvider and saves its state value.
 * Both preference files are opened lazily, on first use.
 */
package ru.ralveto.sdk.businesslayer

import android.content.SharedPreferences
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.PrefsFactory
import ru.ralveto.sdk.datalayer.GidClientConfigProvider
import ru.ralveto.sdk.datalayer.IGidApi
import ru.ralveto.sdk.objects.GidClientConfig

class GetConfigRequest(
    val clientId: String?
) : AbstractRequest<GidClientConfig>() {

    private val preferences: SharedPreferences by lazy { PrefsFactory.getOrCreate("GidSdkPreferences") }
    private val statePreferences: SharedPreferences by lazy { PrefsFactory.getOrCreate("GidState") }
    private val api: IGidApi by GidServiceLocator.inject()

    override fun execute(): GidClientConfig {
        // An explicit clientId takes priority, and a null one falls back to the configured id.
        val body = mapOf(
            "client_id" to (clientId ?: config.clientId)
        )
        val clientConfig = api.config(body).applyDebugValues()
        GidClientConfigProvider.clientConfig = clientConfig
        // apply writes asynchronously, so the saved state can land shortly after this method
        // returns.
        val editor = statePreferences.edit()
        editor.putString("state", clientConfig.state)
        editor.apply()
        return clientConfig
    }

    /**
     * Each flag keeps the server value unless a boolean is saved under its key; for example,
     * server goya false with stored enable_goya_key true gives true.
     */
    private fun GidClientConfig.applyDebugValues(): GidClientConfig =
        copy(
            preferences.getBoolean("enable_kfp", enableKfp),
            goya = preferences.getBoolean("enable_goya_key", goya),
            trackingReceiver = preferences.getBoolean("enable_tracking_receiver", trackingReceiver)
        )
}
