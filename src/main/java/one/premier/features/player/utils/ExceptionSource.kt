package one.premier.features.player.utils

/**
 * Which step failed: loading the page info, the play options, the track info, or the player itself.
 */
enum class ExceptionSource {
    PageInfo,
    PlayOptions,
    TrackInfo,
    Player,
}
