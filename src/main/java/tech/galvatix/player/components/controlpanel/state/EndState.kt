/*
 * Puts the control panel into its end-of-video mode. Construction hides the progress bar, pauses
 * the controller, picks the repeat or play button from endScreen and shows the panel permanently.
 * Central-button clicks and events then rewind to the start and hand control to PlayingState or
 * PausedState.
 */
package tech.galvatix.player.components.controlpanel.state

import tech.galvatix.player.common.presentation.view.widget.UmaPlayerController
import tech.galvatix.player.pub.statistic.EventBundle

/**
 *  Showed when a video has been ended.
 */
class EndState(override var handle: StateHandle) : State(handle) {
    init {
        with(handle) {
            hideProgressBar()
            playerController.pause()
            if (endScreen == 0) {
                switchToRepeatButton()
            } else if (endScreen == 1) {
                switchToPlayButton()
            }
        }
        show()
    }

    override fun onCentralButtonClick() {
        (handle.playerController as? UmaPlayerController)?.let { umaPlayerController ->

            umaPlayerController.seekQuiet(0L)

            with(handle) {
                // When endScreen is 0, the click reloads through the controller and leaves the
                // state unchanged. When it is 1, the click switches to PlayingState with forced
                // play. Any other value only rewinds.
                if (endScreen == 0) {
                    umaPlayerController.reload()
                } else if (endScreen == 1) {
                    state = PlayingState(this, this@EndState, true)
                }
            }
        }
    }

    override fun onEvent(event: Int, data: EventBundle?) {
        super.onEvent(event, data)
        handle.state = when (event) {
            11 -> PlayingState(handle, this).apply {
                (handle.playerController as? UmaPlayerController)?.seekQuiet(0L)
            }
            8 -> PausedState(handle, this)
            else -> return
        }
    }

    override fun show() = handle.showPermanent()
    override fun onViewClick() = Unit
}
