package one.premier.features.player.middlewares.delegates.feature

/**
 * Texts of the player's log lines.
 */
internal object PlayerLogMessages {

    object Analytics {
        const val NEW_VIDEO_STARTED_WHILE_PAUSE = "New video started while the player is paused"
    }
}
