/*
 * Maps a Media3 PlaybackException's error code onto the app's coarser ExceptionType groups
 * (timeout, HTTP, parsing, DRM), and any code not listed falls back to EXCEPTION.
 */
package one.premier.features.player.plugins.stub.utils

import androidx.media3.common.PlaybackException
import one.premier.features.player.utils.ExceptionType

internal fun PlaybackException.toExceptionType(): ExceptionType {
    return when(this.errorCode) {
        // Only the generic timeout code maps to TIMEOUT; the IO network connection timeout below
        // is grouped as HTTP instead.
        PlaybackException.ERROR_CODE_TIMEOUT -> ExceptionType.TIMEOUT

        // Every IO code listed here counts as HTTP, including cleartext, permission,
        // file-not-found and read-position failures, not just bad HTTP statuses.
        PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS,
        PlaybackException.ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED,
        PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND,
        PlaybackException.ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE,
        PlaybackException.ERROR_CODE_IO_NO_PERMISSION,
        PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED,
        PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT,
        PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE,
        PlaybackException.ERROR_CODE_IO_UNSPECIFIED -> ExceptionType.HTTP

        // Container and manifest errors, both malformed and unsupported, map to PARSING.
        PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED,
        PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED,
        PlaybackException.ERROR_CODE_PARSING_MANIFEST_MALFORMED,
        PlaybackException.ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED -> ExceptionType.PARSING

        // Each DRM code listed, from licensing and provisioning to device revocation, maps to DRM.
        PlaybackException.ERROR_CODE_DRM_CONTENT_ERROR,
        PlaybackException.ERROR_CODE_DRM_DEVICE_REVOKED,
        PlaybackException.ERROR_CODE_DRM_DISALLOWED_OPERATION,
        PlaybackException.ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED,
        PlaybackException.ERROR_CODE_DRM_LICENSE_EXPIRED,
        PlaybackException.ERROR_CODE_DRM_PROVISIONING_FAILED,
        PlaybackException.ERROR_CODE_DRM_SCHEME_UNSUPPORTED,
        PlaybackException.ERROR_CODE_DRM_SYSTEM_ERROR,
        PlaybackException.ERROR_CODE_DRM_UNSPECIFIED -> ExceptionType.DRM

        else -> ExceptionType.EXCEPTION
    }
}
