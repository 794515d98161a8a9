/*
 * Turns an AdvertError into a numeric VAST error code from VastErrorCode, and AdvertErrorTemplate
 * puts that number into error-tracking links. The result comes from a single when over the error's
 * type, with GENERAL (900) for any type that is not listed.
 */
package tech.galvatix.player.internal.feature.ads.core.domain.error

import tech.galvatix.player.internal.feature.ads.core.domain.model.AdvertError
import tech.galvatix.player.internal.feature.ads.core.domain.model.LinearDisplayError
import tech.galvatix.player.internal.feature.ads.core.domain.model.MediaFileNotDisplaying
import tech.galvatix.player.internal.feature.ads.core.domain.model.MediaFileNotFound
import tech.galvatix.player.internal.feature.ads.core.domain.model.MediaFileTimeout
import tech.galvatix.player.internal.feature.ads.core.domain.model.NoCreative
import tech.galvatix.player.internal.feature.ads.core.domain.model.NoDisplayAds
import tech.galvatix.player.internal.feature.ads.core.domain.model.NotSupportedAdTypes
import tech.galvatix.player.internal.feature.ads.core.domain.model.NotSupportedVastVersion
import tech.galvatix.player.internal.feature.ads.core.domain.model.UnexpectedDuration
import tech.galvatix.player.internal.feature.ads.core.domain.model.UnexpectedLinearity
import tech.galvatix.player.internal.feature.ads.core.domain.model.ValidationError
import tech.galvatix.player.internal.feature.ads.core.domain.model.WrapperError
import tech.galvatix.player.internal.feature.ads.core.domain.model.WrapperLimitReached
import tech.galvatix.player.internal.feature.ads.core.domain.model.WrapperNoAd
import tech.galvatix.player.internal.feature.ads.core.domain.model.WrapperTimeout

/**
 * Сопоставить [AdvertError] с кодом предоставленных спецификацией.
 */
internal object AdvertErrorMapper {

    /**
     * Example: MediaFileNotFound gives 401, NoCreative gives 403 and WrapperTimeout gives 301.
     * NoDisplayAds maps to GENERAL on purpose, which is the same code the else branch returns.
     */
    fun getErrorCode(error: AdvertError): Int {
        // Branches are checked from top to bottom and the first matching `is` wins, so order
        // matters if one listed type extends another. This when never returns XML_PARSING,
        // UNEXPECTED_SIZE, VPAID_GENERAL or any non-linear or companion code, so a new error type
        // needs its own branch here to get such a code.
        return when (error) {
            is NotSupportedVastVersion -> VastErrorCode.VAST_VERSION_NOT_SUPPORTED
            is ValidationError -> VastErrorCode.VAST_SCHEMA_VALIDATING
            is NotSupportedAdTypes -> VastErrorCode.AD_TYPE_NOT_SUPPORTED
            is UnexpectedLinearity -> VastErrorCode.UNEXPECTED_LINEARITY
            is UnexpectedDuration -> VastErrorCode.UNEXPECTED_DURATION
            is MediaFileNotFound -> VastErrorCode.LINEAR_MEDIA_FILE_NOT_FOUND
            is NoCreative -> VastErrorCode.LINEAR_MEDIA_FILE_NOT_FOUND_SUPPORTED
            is MediaFileNotDisplaying -> VastErrorCode.LINEAR_MEDIA_FILE_NOT_DISPLAYING
            is LinearDisplayError -> VastErrorCode.LINEAR_GENERAL
            is NoDisplayAds -> VastErrorCode.GENERAL
            is MediaFileTimeout -> VastErrorCode.LINEAR_MEDIA_FILE_TIMEOUT
            is WrapperError -> VastErrorCode.WRAPPER_GENERAL
            is WrapperTimeout -> VastErrorCode.WRAPPER_TIMEOUT
            is WrapperLimitReached -> VastErrorCode.WRAPPER_LIMIT_REACHED
            is WrapperNoAd -> VastErrorCode.WRAPPER_NO_AD_RESPONSE
            else -> VastErrorCode.GENERAL
        }
    }
}
