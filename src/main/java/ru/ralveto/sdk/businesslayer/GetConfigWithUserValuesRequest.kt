/*
 * Fetches the client config from IGidApi for the configured client id and lets values stored in
 * the GidSdkPreferences shared preferences replace three of its fields. state always comes from
 * the server response. The merged config is stored in GidClientConfigProvider before it is
 * returned.
 */
package ru.ralveto.sdk.businesslayer

import android.content.SharedPreferences
import java.io.IOException
import org.json.JSONException
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.PrefsFactory
import ru.ralveto.sdk.datalayer.GidClientConfigProvider
import ru.ralveto.sdk.datalayer.IGidApi
import ru.ralveto.sdk.objects.GidClientConfig

internal class GetConfigWithUserValuesRequest : AbstractRequest<GidClientConfig>() {

    private val apiLazy = lazy { GidServiceLocator.inject(IGidApi::class.java) }

    private val preferencesLazy = lazy<SharedPreferences> { PrefsFactory.getOrCreate("GidSdkPreferences") }

    /**
     * Read once when the request is built, which also forces the preferences lazy at that point
     * rather than in execute.
     */
    private val preferencesValues = preferencesLazy.value.all as Map<*, *>

    // A stored user value replaces the server value when present and different
    private fun overrideWithPreference(defaultValue: Any, key: String): Any {
        return if (preferencesValues.containsKey(key)) {
            val prefValue = preferencesValues[key] ?: defaultValue
            if (prefValue != defaultValue) prefValue else defaultValue
        } else {
            defaultValue
        }
    }

    @Throws(IOException::class, JSONException::class)
    override fun execute(): GidClientConfig {
        val params = mapOf("client_id" to config.clientId)
        val res = apiLazy.value.config(params)
        // Example: if the server sends enable_kfp false and the stored enable_kfp is true, the
        // result is true. A stored value of another type under one of these keys makes its cast
        // throw.
        val prefsConfig = GidClientConfig(
            enableKfp = overrideWithPreference(res.enableKfp, "enable_kfp") as Boolean,
            googleRecaptcha = overrideWithPreference(res.googleRecaptcha, "google_recaptcha") as String,
            state = res.state,
            enableCryptoWa = overrideWithPreference(res.enableCryptoWa, "enable_crypto_wa") as Boolean
        )
        GidClientConfigProvider.clientConfig = prefsConfig
        return prefsConfig
    }

    companion object
}
