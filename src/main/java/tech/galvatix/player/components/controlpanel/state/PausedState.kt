/*
 * Represents the paused panel. Construction shows the play button, shows the panel permanently and
 * pauses the controller, and events or a central click move to PlayingState.
 */
package tech.galvatix.player.components.controlpanel.state

import tech.galvatix.player.pub.statistic.EventBundle

/**
 * Paused state is showed when a video is paused.
 */
class PausedState(
    override var handle: StateHandle,
    override var prevState: State?
) : State(handle) {

    init {
        with(handle) {
            switchToPlayButton()
            show()
            playerController.pause()
        }
    }

    override fun onEvent(event: Int, data: EventBundle?) {
        super.onEvent(event, data)
        handle.state = when (event) {
            11 -> PlayingState(handle, this)
            // Unlike event 11, this path and the central click pass forcePlay, so PlayingState
            // calls play().
            10012 -> PlayingState(handle, this, true)
            else -> return
        }
    }

    override fun onCentralButtonClick() {
        handle.state = PlayingState(handle, this, true)
    }

    override fun show() = handle.showPermanent()
    override fun onViewClick() = Unit
}
