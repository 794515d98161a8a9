/*
 * Turns each kind of advert error into the numeric VAST error code that AdvertErrorTemplate writes
 * into error tracker URLs. Any error type without its own branch falls back to the general code
 * 900.
 */
package tech.galvatix.player.components.advert.domain.error

import tech.galvatix.player.components.advert.domain.model.AdvertError
import tech.galvatix.player.components.advert.domain.model.LinearDisplayError
import tech.galvatix.player.components.advert.domain.model.MediaFileNotDisplaying
import tech.galvatix.player.components.advert.domain.model.MediaFileNotFound
import tech.galvatix.player.components.advert.domain.model.MediaFileTimeout
import tech.galvatix.player.components.advert.domain.model.NoCreative
import tech.galvatix.player.components.advert.domain.model.NoDisplayAds
import tech.galvatix.player.components.advert.domain.model.NotSupportedAdTypes
import tech.galvatix.player.components.advert.domain.model.NotSupportedVastVersion
import tech.galvatix.player.components.advert.domain.model.UnexpectedDuration
import tech.galvatix.player.components.advert.domain.model.UnexpectedLinearity
import tech.galvatix.player.components.advert.domain.model.ValidationError

/**
 * Maps [AdvertError] to error code integer values.
 *
 * @see [VastErrorCode]
 */
internal object AdvertErrorMapper {

    /**
     * The result is always one of the VastErrorCode constants; for example, a MediaFileTimeout
     * yields 402.
     */
    fun getErrorCode(error: AdvertError): Int {
        // Branches are tested top to bottom with is checks, so the first matching type wins.
        // NoDisplayAds and unmatched errors both give 900, and NoCreative gives 403 rather than
        // 401.
        return when (error) {
            is ValidationError -> VastErrorCode.VAST_SCHEMA_VALIDATING  //101
            is NotSupportedVastVersion -> VastErrorCode.VAST_VERSION_NOT_SUPPORTED //102
            is NotSupportedAdTypes -> VastErrorCode.AD_TYPE_NOT_SUPPORTED //200
            is UnexpectedLinearity -> VastErrorCode.UNEXPECTED_LINEARITY //201
            is UnexpectedDuration -> VastErrorCode.UNEXPECTED_DURATION //202
            is MediaFileNotFound -> VastErrorCode.LINEAR_MEDIA_FILE_NOT_FOUND //401
            is NoCreative -> VastErrorCode.LINEAR_MEDIA_FILE_NOT_FOUND_SUPPORTED //403
            is MediaFileNotDisplaying -> VastErrorCode.LINEAR_MEDIA_FILE_NOT_DISPLAYING //405
            is LinearDisplayError -> VastErrorCode.LINEAR_GENERAL  //400
            is NoDisplayAds -> VastErrorCode.GENERAL //900
            is MediaFileTimeout -> VastErrorCode.LINEAR_MEDIA_FILE_TIMEOUT //402
            else -> VastErrorCode.GENERAL //900
        }
    }
}
