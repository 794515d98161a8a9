package one.premier.features.player.data

/**
 * Lifecycle stage of the player, from nothing prepared yet to playing the main content.
 */
enum class PlayerStage {
    UNDEFINED,
    PREPARING,
    PREPARING_PROMO,
    INITIALIZING_PLAYER,
    PROMO,
    READY,
}
