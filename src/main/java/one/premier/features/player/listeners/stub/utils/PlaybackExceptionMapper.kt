/*
 * Maps a Media3 PlaybackException to the player's coarser ExceptionType by its errorCode alone,
 * ignoring message and cause.
 */
package one.premier.features.player.listeners.stub.utils

import androidx.media3.common.PlaybackException

import one.premier.features.player.utils.ExceptionType

internal fun PlaybackException.toExceptionType(): ExceptionType {
    return when (errorCode) {
        // Decoding and audio-track failures get EXCEPTION, the same value as the else branch, so
        // any code not listed below also lands there.
        PlaybackException.ERROR_CODE_DECODING_FAILED,
        PlaybackException.ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES,
        PlaybackException.ERROR_CODE_AUDIO_TRACK_INIT_FAILED,
        PlaybackException.ERROR_CODE_AUDIO_TRACK_WRITE_FAILED,
        PlaybackException.ERROR_CODE_AUDIO_TRACK_OFFLOAD_WRITE_FAILED,
        -> ExceptionType.EXCEPTION
        // All IO codes are reported as HTTP, including local ones such as file-not-found,
        // no-permission and read-position-out-of-range, not only network or HTTP-status failures.
        PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND,
        PlaybackException.ERROR_CODE_IO_NO_PERMISSION,
        PlaybackException.ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED,
        PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE,
        PlaybackException.ERROR_CODE_IO_UNSPECIFIED,
        PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED,
        PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT,
        PlaybackException.ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE,
        PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS,
        -> ExceptionType.HTTP

        PlaybackException.ERROR_CODE_TIMEOUT,
        -> ExceptionType.TIMEOUT

        // Container and manifest problems, whether malformed or unsupported, all count as PARSING.
        PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED,
        PlaybackException.ERROR_CODE_PARSING_MANIFEST_MALFORMED,
        PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED,
        PlaybackException.ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED,
        -> ExceptionType.PARSING

        // Every listed DRM code, from provisioning to an expired license or revoked device, maps
        // to DRM.
        PlaybackException.ERROR_CODE_DRM_UNSPECIFIED,
        PlaybackException.ERROR_CODE_DRM_SCHEME_UNSUPPORTED,
        PlaybackException.ERROR_CODE_DRM_PROVISIONING_FAILED,
        PlaybackException.ERROR_CODE_DRM_CONTENT_ERROR,
        PlaybackException.ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED,
        PlaybackException.ERROR_CODE_DRM_DISALLOWED_OPERATION,
        PlaybackException.ERROR_CODE_DRM_SYSTEM_ERROR,
        PlaybackException.ERROR_CODE_DRM_DEVICE_REVOKED,
        PlaybackException.ERROR_CODE_DRM_LICENSE_EXPIRED,
        -> ExceptionType.DRM

        else -> ExceptionType.EXCEPTION
    }
}
