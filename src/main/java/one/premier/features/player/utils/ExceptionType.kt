package one.premier.features.player.utils

/**
 * Coarse kind of failure behind a content or playback error.
 */
enum class ExceptionType {
    HTTP,
    TIMEOUT,
    PARSING,
    DRM,
    EXCEPTION,
}
