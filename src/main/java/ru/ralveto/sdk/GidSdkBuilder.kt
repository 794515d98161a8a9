/*
 * Builds the SDK configuration from the app's string resources as soon as the builder is
 * constructed, lets callers swap that configuration or change flags through chainable setters, and
 * in build copies the flags into the configuration and passes it to GidSdk.initialize. The flags
 * always come from the builder's own fields, so they override whatever flags a config passed to
 * setConfig carried. Custom headers come from two parallel string arrays, and an invalid header
 * makes the constructor itself throw.
 */
package ru.ralveto.sdk

import android.content.Context

import ru.ralveto.sdk.datalayer.GidUtils
import ru.ralveto.sdk.objects.GidConfig

/**
 * Класс для создания и настройки экземпляра [GidSdk].
 *
 * При создании билдера автоматически подгружаются все значения из resources.
 *
 * @param context — контекст приложения, принимает на вход значение типа [Context]
 * @see [GidConfig]
 */
class GidSdkBuilder(val context: Context) {
    /**
     * Starts as the resource-derived config, is replaced wholesale by setConfig, and is
     * overwritten in build with a copy carrying the current flags.
     */
    private var gidConfig: GidConfig
    var enableLogger: Boolean = false
    /**
     * Unlike the two public flags, this one can only be changed through setAuthProviderEnabled.
     */
    private var enableAuthProvider: Boolean = false
    /**
     * No setter method exists for this flag, so callers assign the property directly before build.
     */
    var enableLite: Boolean = false

    init {
        gidConfig =
            GidConfig(
                clientId = context.getString(R.string.gid_client_id),
                secret = context.getString(R.string.gid_secret),
                baseUrl = context.getString(R.string.gid_base_url),
                backendBaseUrl = context.getString(R.string.gid_backend_base_url),
                scope = context.getString(R.string.gid_scope),
                deviceType = context.getString(R.string.gid_device_type),
                loginRedirectUri = createLoginRedirectUrl(context),
                logoutRedirectUri = createLogoutRedirectUrl(context),
                anchorApps = context.resources.getStringArray(R.array.gid_anchor_apps).toList(),
                clientSecret = context.getString(R.string.gid_client_secret),
                cid = context.getString(R.string.goya_cid),
                sessionId = context.getString(R.string.goya_session_id),
                appmetricaDeviceId = context.getString(R.string.goya_appmetrica_device_id),
                productName = context.getString(R.string.goya_product_name),
                customHeaders = createCustomHeaders(context),
                writeKey = context.getString(R.string.write_key),
            )
    }

    /**
     * Pairs the two resource arrays by index, so keys ["X-Id", "X-Ver"] with values ["a", "1"]
     * give {X-Id=a, X-Ver=1}; if a key repeats, the later pair wins in the returned map.
     */
    private fun createCustomHeaders(context: Context): Map<String, String> {
        val keys = context.resources.getStringArray(R.array.gid_custom_headers)
        val values = context.resources.getStringArray(R.array.gid_custom_header_values)

        // A length mismatch drops every header silently instead of failing, and no entry is
        // validated in that case.
        if (keys.size != values.size) {
            return emptyMap()
        }

        val result = mutableMapOf<String, String>()

        for (i in keys.indices) {
            // A key rejected by validateField, checked against a 256 limit and a letters, digits,
            // underscore and hyphen pattern, makes require throw IllegalArgumentException naming
            // the key.
            require(
                GidUtils.validateField(
                    data = keys[i],
                    length = 256,
                    pattern = "^[a-zA-Z0-9_-]*\$",
                    allowEmpty = false,
                )
            ) {
                "Invalid header ${keys[i]}"
            }

            // Values are checked against a wider pattern that also admits spaces and common
            // punctuation, with a 2048 limit.
            require(
                GidUtils.validateField(
                    data = values[i],
                    length = 2048,
                    pattern = "^[a-zA-Z0-9_ :;.,\\/\"'?!(){}\\[\\]@<>=\\-+*#\$&`|~^%]*\$",
                    allowEmpty = false,
                )
            ) {
                "Invalid header value ${values[i]}"
            }

            result[keys[i]] = values[i]
        }

        return keys.zip(values).toMap()
    }

    private fun createLoginRedirectUrl(context: Context): String {
        return context.getString(R.string.gid_redirect_url_scheme) +
            "://" +
            context.getString(R.string.gid_redirect_url_login_host)
    }

    private fun createLogoutRedirectUrl(context: Context): String {
        return context.getString(R.string.gid_redirect_url_scheme) +
            "://" +
            context.getString(R.string.gid_redirect_url_logout_host)
    }

    /**
     * A null argument keeps the current config, so callers can pass an optional override
     * unchecked.
     */
    fun setConfig(config: GidConfig?): GidSdkBuilder {
        if (config != null) {
            this.gidConfig = config
        }
        return this
    }

    fun setLoggerEnabled(value: Boolean): GidSdkBuilder {
        this.enableLogger = value
        return this
    }

    fun setAuthProviderEnabled(value: Boolean): GidSdkBuilder {
        this.enableAuthProvider = value
        return this
    }

    /**
     * The flags are merged here rather than in the setters, so the order of setConfig and flag
     * calls does not matter.
     */
    fun build(): GidSdk {
        this.gidConfig = gidConfig.copy(
            enableLogger = this.enableLogger,
            enableLiteApi = this.enableLite,
            enableAuthProvider = this.enableAuthProvider,
        )
        GidSdk.initialize(context, gidConfig)
        return GidSdk
    }
}
