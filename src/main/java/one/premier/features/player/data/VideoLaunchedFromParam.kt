package one.premier.features.player.data

/**
 * How the current video was started, for analytics: from a recommendation or otherwise.
 */
enum class VideoLaunchedFromParam {
    UNKNOWN,
    RECOMMENDATION,
}
