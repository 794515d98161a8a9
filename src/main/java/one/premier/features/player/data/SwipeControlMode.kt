package one.premier.features.player.data

/**
 * What a vertical swipe on the player adjusts: screen brightness (left half) or volume (right half).
 */
enum class SwipeControlMode {
    BRIGHTNESS,
    VOLUME,
}
