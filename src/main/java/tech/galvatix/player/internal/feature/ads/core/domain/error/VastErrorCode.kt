package tech.galvatix.player.internal.feature.ads.core.domain.error

/**
 * Коды ошибок VAST.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.TYPE)
internal annotation class VastErrorCode {

    /**
     * These values are sent to trackers, so changing one changes what ad servers receive. Groups
     * are listed by kind, not by number: wrapper codes (3xx) come after 5xx. GENERAL is 900 and is
     * the mapper's fallback; VPAID_GENERAL is 901.
     */
    companion object {
        // общие ошибки
        const val XML_PARSING = 100
        const val VAST_SCHEMA_VALIDATING = 101
        const val VAST_VERSION_NOT_SUPPORTED = 102

        // ошибки, связанные с медиа ссылками
        const val AD_TYPE_NOT_SUPPORTED = 200
        const val UNEXPECTED_LINEARITY = 201
        const val UNEXPECTED_DURATION = 202
        const val UNEXPECTED_SIZE = 203

        // ошибки, связанные с линейной рекламой
        const val LINEAR_GENERAL = 400
        const val LINEAR_MEDIA_FILE_NOT_FOUND = 401
        const val LINEAR_MEDIA_FILE_TIMEOUT = 402
        const val LINEAR_MEDIA_FILE_NOT_FOUND_SUPPORTED = 403
        const val LINEAR_MEDIA_FILE_NOT_DISPLAYING = 405

        // ошибки, связанные с нелинейной рекламой
        const val NON_LINEAR_GENERAL = 500
        const val NON_LINEAR_UNSUPPORTED_DIMENSIONS = 501
        const val NON_LINEAR_FILE_NOT_FOUND = 502
        const val NON_LINEAR_FILE_NOT_FOUND_SUPPORTED = 503

        // ошибки, связанные с обёрточной рекламой
        const val WRAPPER_GENERAL = 300
        const val WRAPPER_TIMEOUT = 301
        const val WRAPPER_LIMIT_REACHED = 302
        const val WRAPPER_NO_AD_RESPONSE = 303

        // ошибки, связанные с дополнительной рекламой
        const val COMPANION_ADS_GENERAL = 600
        const val COMPANION_ADS_UNSUPPORTED_DIMENSIONS = 601
        const val COMPANION_ADS_NOT_DISPLAYING = 602
        const val COMPANION_ADS_FILE_NOT_FOUND = 603
        const val COMPANION_ADS_FILE_NOT_FOUND_SUPPORTED = 604

        // ошибки, связанные с VPAID
        const val VPAID_GENERAL = 901

        // none covered by template
        const val GENERAL = 900
    }
}
