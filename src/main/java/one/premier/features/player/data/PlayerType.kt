package one.premier.features.player.data

/**
 * Where a player instance lives: the header of a detail screen or the fullscreen player.
 */
enum class PlayerType {
    UNKNOWN,
    HEADER,
    FULLSCREEN,
}
