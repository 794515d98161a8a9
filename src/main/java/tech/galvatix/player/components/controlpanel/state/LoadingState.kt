package tech.galvatix.player.components.controlpanel.state

import tech.galvatix.player.pub.statistic.EventBundle

/**
 * Loading state is showed when a video is buffered.
 *
 * @param prevState is a state from which this one has been switched.
 * Used to determine what to do after the video is buffered.
 */
class LoadingState(
    override var handle: StateHandle,
    override var prevState: State?
) : State(handle) {

    init {
        // The loading UI appears as soon as the state is created.
        show()
    }

    override fun onViewClick() {
        handle.scheduleHiding()
    }

    override fun onEvent(event: Int, data: EventBundle?) {
        super.onEvent(event, data)
        with(handle) {
            when (event) {
                // prevState decides the outcome. Playing resumes with forced play, while initial
                // or paused goes to PausedState. Any other previous state stays loading.
                6, 10 -> {
                    if (prevState is PlayingState) {
                        state = PlayingState(handle, this@LoadingState, true)
                    } else if ((prevState is InitialState) || (prevState is PausedState)) {
                        state = PausedState(handle, this@LoadingState)
                    }
                }
                10012 -> {
                    // The state switches before the explicit pause, and PausedState's init also
                    // pauses the controller.
                    state = PausedState(handle, this@LoadingState)
                    playerController.pause()
                }
                12 -> {
                    state = PausedState(handle, this@LoadingState)
                }
                else -> return
            }
        }
    }

    override fun onCentralButtonClick() = Unit

    /**
     * The progress bar is shown on a timeout with the central button hidden.
     */
    override fun show() = with(handle) {
        showPanelWithProgressBarWithTimeout()
        hideCentralButton()
        showProgressBar()
    }
}
