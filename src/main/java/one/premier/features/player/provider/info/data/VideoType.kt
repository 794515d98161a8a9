package one.premier.features.player.provider.info.data

/**
 * Kind of video currently in the player, as reported to analytics.
 */
enum class VideoType {
    VIDEO,
    TRAILER,
    LIVE,
}
