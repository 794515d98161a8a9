/*
 * Waits out a seek started by event 7. It then restores playing or paused according to the state
 * it came from.
 */
package tech.galvatix.player.components.controlpanel.state

import tech.galvatix.player.pub.statistic.EventBundle

class SeekingState(override var handle: StateHandle, override var prevState: State?) : State(handle) {

    override fun onEvent(event: Int, data: EventBundle?) {
        super.onEvent(event, data)
        handle.state = when (event) {
            6,
            10 -> when {
                prevState is PlayingState -> PlayingState(handle, this@SeekingState, true)
                prevState is InitialState || prevState is PausedState -> PausedState(handle, this@SeekingState)
                else -> return
            }
            12 -> {
                PausedState(handle, this)
            }
            // Event 11 enters PlayingState without forcePlay, unlike the branch above.
            11 -> {
                PlayingState(handle, this)
            }
            else -> return
        }
    }

    override fun show() = Unit
    override fun onViewClick() = Unit
    override fun onCentralButtonClick() = Unit
}
