package tech.galvatix.player.pub.config

import android.util.ArrayMap

/**
 * How the content provider reaches its server: the headers sent with every request (the provider
 * may add Referer and Cookie to them), an optional base url that replaces the default endpoint,
 * and whether the production or the test environment is used.
 */
class ProviderConfig @JvmOverloads constructor(
    val headers: ArrayMap<String, String> = ArrayMap(),
    val customHlsBaseUrl: String? = null,
    val isProductionEnvironment: Boolean = true
) {
    val customBaseUrl: String?
        get() = customHlsBaseUrl

    companion object {
        /**
         * No extra headers, the default endpoint, production environment.
         */
        @JvmStatic
        fun default(): ProviderConfig = ProviderConfig()
    }
}
