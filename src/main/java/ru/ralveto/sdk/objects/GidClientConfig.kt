/*
 * Groups client settings into a data class whose fields all have defaults, so callers may pass any
 * subset by name; consentScopes is the only field that can be reassigned after construction.
 */
package ru.ralveto.sdk.objects

data class GidClientConfig(
    val enableKfp: Boolean = false,
    val state: String = "",
    val goya: Boolean = false,
    val trackingReceiver: Boolean = true,
    val trackers: List<String> = emptyList(),
    var consentScopes: GidConsentScopes = GidConsentScopes(),
    val externalId: String? = null,
    val loginTag: List<String>? = null
) {
    /**
     * enum события для трекинга
     */
    enum class EventType {
        /**
         * Entry order fixes each value's ordinal, so inserting or reordering entries changes the
         * ordinals of the entries after it.
         */
        INIT,
        CODE,
        AUTH,
        COMPLETE,
        CANCELED,
        ACCOUNT,
        SIGN_IN,
        ERROR_HANDLE_DEEPLINK,
        ERROR_GET_TOKEN,
        INIT_LITE,
        OTP_LITE,
        TOKEN_LITE,
        ERROR_SCORE_LITE,
        ERROR_SIGN_IN_LITE,
        ERROR_CAPTCHA_LITE,
        ERROR_OTP_LITE,
        ERROR_GET_TOKEN_LITE,
        INIT_QR_LITE,
        ERROR_GET_TOKEN_QR_LITE,
        ERROR_EXPIRED_QR_LITE,
        ERROR_INTERNAL_ACTIVITY
    }

    companion object {
        /**
         * Internal visibility limits these constants to code in the same module.
         */
        internal const val GOYA = "goya"
        internal const val TRACKING_RECEIVER = "tracking_receiver"
    }
}
