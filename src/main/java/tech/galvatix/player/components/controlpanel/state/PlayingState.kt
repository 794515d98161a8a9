/*
 * Sets up the panel for playback and routes events to the ending, loading or paused states.
 */
package tech.galvatix.player.components.controlpanel.state

import tech.galvatix.player.pub.statistic.EventBundle

/**
 * Playing state is showed when a video is playing.
 */
class PlayingState(
    override var handle: StateHandle,
    override var prevState: State?,
    forcePlay: Boolean = false
) : State(handle) {
    init {
        with(handle) {
            // Live streams only get a scheduled hide. The pause button and progress-bar changes
            // apply to non-live media, and show() runs only when visibilityMask is nonzero.
            if (playerController.isLive()) {
                scheduleHiding()
            } else {
                switchToPauseButton()
                hideProgressBar()
                if (visibilityMask != 0) show()
            }
            when {
                // The first matching branch wins, so lifecycle event 10005 without background
                // playback pauses even when forcePlay is true.
                lastLifeCycleEvent == 10005 && !hasBackgroundPlayback -> playerController.pause()
                forcePlay -> playerController.play()
            }
        }
    }

    override fun onViewClick() {
        handle.scheduleHiding()
    }

    override fun onEvent(event: Int, data: EventBundle?) {
        super.onEvent(event, data)
        handle.state = when (event) {
            // Returns Unit from onEvent after refreshing the controls, so the state is not
            // replaced.
            11 -> return with(handle) {
                switchToPauseButton()
                hideProgressBar()
                if (visibilityMask != 0) show()
            }
            13 -> EndState(handle)
            16 -> LoadingState(handle, this)
            12 -> PausedState(handle, this)
            10012 -> PausedState(handle, this)
            else -> return
        }
    }

    override fun onCentralButtonClick() {
        handle.state = PausedState(handle, this)
    }

    override fun show() = handle.showWithTimeout()
}
