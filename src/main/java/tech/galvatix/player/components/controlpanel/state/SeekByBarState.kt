/*
 * Pauses the controller while the seek bar is dragged. On event 10036 it seeks to the chosen
 * percentage and returns to playing or paused.
 */
package tech.galvatix.player.components.controlpanel.state

import tech.galvatix.player.pub.statistic.EventBundle

class SeekByBarState(
    override var handle: StateHandle,
    override var prevState: State?
) : State(handle) {

    init {
        handle.playerController.pause()
    }

    override fun onEvent(event: Int, data: EventBundle?) {
        if (event == 10036) {
            val percentage = data?.get(21) as Int
            val seekPoint = handle.playerController.duration * percentage / 100f
            // For example, duration 60000 and 50 seek to 30000.
            handle.playerController.seek(seekPoint.toLong())
            handle.state = if (prevState is PlayingState) {
                PlayingState(handle, this, true)
            } else {
                PausedState(handle, this)
            }
        } else if (event != 7) {
            super.onEvent(event, data)
        }
    }

    override fun show() = Unit
    override fun onViewClick() = Unit
    override fun onCentralButtonClick() = Unit
}
