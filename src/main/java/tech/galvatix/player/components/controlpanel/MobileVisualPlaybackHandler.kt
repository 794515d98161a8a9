package tech.galvatix.player.components.controlpanel

import tech.galvatix.player.pub.component.Component
import tech.galvatix.player.pub.component.PlayerHolder
import tech.galvatix.player.pub.view.IPlayerController

/**
 * Responds to commands received from the UI.
 * Uses [IPlayerController] to control playback.
 */
internal class MobileVisualPlaybackHandler: VisualPlaybackHandler, Component, PlayerHolder {
    /**
     * Must be set before pause or play is called, or the lateinit access throws.
     */
    override lateinit var playerController: IPlayerController
    /**
     * Pauses video
     */
    override fun pause() {
        playerController.pause()
    }

    /**
     * Plays video
     */
    override fun play() {
        playerController.play()
    }
}
