/*
 * Holds the panel before playback starts. It remembers a pending start position that the first
 * play event applies once, and then it hands over to PlayingState.
 */
package tech.galvatix.player.components.controlpanel.state

import tech.galvatix.player.pub.statistic.EventBundle

/**
 * Initial state.
 */
class InitialState(override var handle: StateHandle) : State(handle) {
    private var startPosition: Long? = null

    override fun onCentralButtonClick() {
        handle.state = PlayingState(handle, this, true)
    }

    override fun onEvent(event: Int, data: EventBundle?) {
        super.onEvent(event, data)
        when (event) {
            10 -> handle.showPermanent()
            10012 -> {
                seekToStartPosition()
                handle.state = PlayingState(handle, this, true)
            }
            11 -> {
                seekToStartPosition()
                handle.state = PlayingState(handle, this)
            }
            10036 -> {
                val percentage = data?.get(21) as Int
                // The start point is a percentage of the duration computed as a Float. For
                // example, duration 200000 and 25 give 50000f, stored as 50000 until a play event
                // applies it.
                val seekPoint = handle.playerController.duration * percentage / 100f
                startPosition = seekPoint.toLong()
            }
            else -> return
        }
    }

    fun seekToStartPosition() {
        startPosition?.let {
            handle.playerController.seek(it)
        }
        // The position is cleared even when no seek happened, so a stored position is applied at
        // most once.
        startPosition = null
    }

    override fun show() = handle.showWithTimeout(false)
    override fun onViewClick() = Unit
}
