/*
 * Typed Throwables for player errors, one per category chosen by UmaPlayerErrorLogger. Because the
 * class is sealed, a when over these subclasses can be exhaustive.
 */
package one.premier.base.player.uma.utils

/**
 * Extends Throwable directly, so a catch for Exception will not catch these.
 */
internal sealed class UmaPlayerException(message: String?): Throwable(message) {
    class HttpError(message: String? = null) : UmaPlayerException(message)
    class ParsingError(message: String? = null) : UmaPlayerException(message)
    class TimeoutError(message: String? = null) : UmaPlayerException(message)
    class PrepareError(message: String? = null) : UmaPlayerException(message)
    class VpaidEventsError(message: String? = null) : UmaPlayerException(message)
    class VpaidTimeoutError(message: String? = null) : UmaPlayerException(message)
    class VpaidMediaCodecError(message: String? = null) : UmaPlayerException(message)
    class VpaidNetworkError(message: String? = null) : UmaPlayerException(message)
    class MediaCodecError(message: String? = null) : UmaPlayerException(message)
    class DrmError(message: String? = null) : UmaPlayerException(message)
    /**
     * This is chosen only for type 3. UnknownError covers a missing or unmatched type.
     */
    class GenericException(message: String? = null) : UmaPlayerException(message)
    class UnknownError(message: String? = null) : UmaPlayerException(message)
}
