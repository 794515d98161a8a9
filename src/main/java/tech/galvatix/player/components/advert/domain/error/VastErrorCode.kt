/*
 * Defines the VAST error codes as integer constants, plus an IntDef annotation that tells lint
 * which Int values are allowed where the annotation is applied. The codes are grouped by hundreds:
 * 1xx response, 2xx ad category, 3xx wrapper, 4xx linear, 5xx non-linear, 6xx companion and 9xx
 * general. AdvertErrorMapper picks one of these codes for each advert error.
 */
package tech.galvatix.player.components.advert.domain.error

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * Vast error codes.
 *
 * In case error code from vast template
 * doesn't exist in spec, use [GENERAL].
 * 900 - a general error code.
 * 901 - a VPAID ad related error code.
 */
@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.RUNTIME)
@IntDef(
    value = [
        //VAST Response Errors (100-199)
        VastErrorCode.XML_PARSING, //100
        VastErrorCode.VAST_SCHEMA_VALIDATING, //101
        VastErrorCode.VAST_VERSION_NOT_SUPPORTED, //102

        //Ad Categories Error (200-299)
        VastErrorCode.AD_TYPE_NOT_SUPPORTED, //200
        VastErrorCode.UNEXPECTED_LINEARITY, //201
        VastErrorCode.UNEXPECTED_DURATION, //202
        VastErrorCode.UNEXPECTED_SIZE, //203

        // Wrapper Errors (300-399)
        VastErrorCode.WRAPPER_GENERAL, //300
        VastErrorCode.WRAPPER_TIMEOUT, //301
        VastErrorCode.WRAPPER_LIMIT_REACHED, //302
        VastErrorCode.WRAPPER_NO_AD_RESPONSE, //303

        //Linear Errors (400-499)
        VastErrorCode.LINEAR_GENERAL, //400
        VastErrorCode.LINEAR_MEDIA_FILE_NOT_FOUND, //401
        VastErrorCode.LINEAR_MEDIA_FILE_TIMEOUT, //402
        VastErrorCode.LINEAR_MEDIA_FILE_NOT_FOUND_SUPPORTED, //403
        VastErrorCode.LINEAR_MEDIA_FILE_NOT_DISPLAYING, //405

        //Non-linear Ad Errors (500-599)
        VastErrorCode.NON_LINEAR_GENERAL, //500
        VastErrorCode.NON_LINEAR_UNSUPPORTED_DIMENSIONS, //501
        VastErrorCode.NON_LINEAR_FILE_NOT_FOUND, //502
        VastErrorCode.NON_LINEAR_FILE_NOT_FOUND_SUPPORTED, //503

        //Companion Ad Errors (600-699)
        VastErrorCode.COMPANION_ADS_GENERAL, //600
        VastErrorCode.COMPANION_ADS_UNSUPPORTED_DIMENSIONS, //601
        VastErrorCode.COMPANION_ADS_NOT_DISPLAYING, //602
        VastErrorCode.COMPANION_ADS_FILE_NOT_FOUND, //603
        VastErrorCode.COMPANION_ADS_FILE_NOT_FOUND_SUPPORTED, //604

        //General Errors
        VastErrorCode.GENERAL, //900
        VastErrorCode.VPAID_GENERAL, //901
    ]
)
/**
 * Applies to type uses and is kept at runtime. A constant added below must also be listed in the
 * IntDef array, or lint will flag annotated values that use it.
 */
internal annotation class VastErrorCode {
    // The constants live in the companion so they are compile-time values, usable both inside the
    // IntDef array and as VastErrorCode.X elsewhere.
    companion object {
        //VAST Response Errors (100-199)
        const val XML_PARSING = 100
        /**
         * AdvertErrorMapper sends ValidationError to 101 and NotSupportedVastVersion to 102.
         */
        const val VAST_SCHEMA_VALIDATING = 101
        const val VAST_VERSION_NOT_SUPPORTED = 102

        //Ad Categories Error (200-299)
        const val AD_TYPE_NOT_SUPPORTED = 200
        /**
         * AdvertErrorMapper maps NotSupportedAdTypes to 200, UnexpectedLinearity to 201 and
         * UnexpectedDuration to 202.
         */
        const val UNEXPECTED_LINEARITY = 201
        const val UNEXPECTED_DURATION = 202
        const val UNEXPECTED_SIZE = 203

        // Wrapper Errors (300-399)
        const val WRAPPER_GENERAL = 300
        const val WRAPPER_TIMEOUT = 301
        const val WRAPPER_LIMIT_REACHED = 302
        const val WRAPPER_NO_AD_RESPONSE = 303

        //Linear Errors (400-499)
        const val LINEAR_GENERAL = 400
        /**
         * AdvertErrorMapper maps MediaFileNotFound to 401, MediaFileTimeout to 402, NoCreative to
         * 403 and MediaFileNotDisplaying to 405, while LinearDisplayError gets the group code 400.
         * The sequence skips 404.
         */
        const val LINEAR_MEDIA_FILE_NOT_FOUND = 401
        const val LINEAR_MEDIA_FILE_TIMEOUT = 402
        const val LINEAR_MEDIA_FILE_NOT_FOUND_SUPPORTED = 403
        const val LINEAR_MEDIA_FILE_NOT_DISPLAYING = 405

        //Non-linear Ad Errors (500-599)
        const val NON_LINEAR_GENERAL = 500
        const val NON_LINEAR_UNSUPPORTED_DIMENSIONS = 501
        const val NON_LINEAR_FILE_NOT_FOUND = 502
        const val NON_LINEAR_FILE_NOT_FOUND_SUPPORTED = 503

        //Companion Ad Errors (600-699)
        const val COMPANION_ADS_GENERAL = 600
        const val COMPANION_ADS_UNSUPPORTED_DIMENSIONS = 601
        const val COMPANION_ADS_NOT_DISPLAYING = 602
        const val COMPANION_ADS_FILE_NOT_FOUND = 603
        const val COMPANION_ADS_FILE_NOT_FOUND_SUPPORTED = 604

        //General Errors
        const val GENERAL = 900
        /**
         * The 900 above is the catch-all that AdvertErrorMapper returns for NoDisplayAds and for
         * any error it has no branch for. 901 is reserved for VPAID-related failures.
         */
        const val VPAID_GENERAL = 901
    }
}
