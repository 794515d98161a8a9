/*
 * Base of the control-panel state machine, where each state handles events and clicks and replaces
 * itself by assigning handle.state. Subclasses call super.onEvent first, so loading, end, seeking
 * and visibility events are handled here before a subclass may assign a different state. A global
 * isPlaying flag tracks the last PlayingState or PausedState constructed.
 */
package tech.galvatix.player.components.controlpanel.state

import tech.galvatix.player.common.presentation.view.widget.UmaPlayerController
import tech.galvatix.player.pub.statistic.EventBundle

/**
 * Abstract class for states.
 */
abstract class State(
    open var handle: StateHandle,
    open var prevState: State? = null
) {
    private var isSettingsMenuOpen = false

    init {
        prevState?.prevState = null

        // This runs during superclass construction, so the flag is set before the subclass's own
        // init block.
        if (this is PlayingState) {
            Companion.isPlaying = true
        } else if (this is PausedState) {
            Companion.isPlaying = false
        }
    }

    inline fun <reified T : State> isTypedState(): Boolean = this is T

    open fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            // Skipped while already loading, so LoadingState keeps a predecessor it can resume
            // from on events 6 and 10.
            0 -> if (handle.state !is LoadingState) handle.state = LoadingState(handle, this)
            13 -> handle.state = EndState(handle)
            26 -> (handle.playerController as? UmaPlayerController)?.playWhenReady?.let { playWhenReady ->
                handle.state = if (playWhenReady) PlayingState(handle, this, true) else PausedState(handle, this)
            }
            7 -> SeekingState(handle, this).let {
                // A SeekingState is never replaced by another SeekingState.
                if (it::class != this::class) handle.state = it
            }
            10007 -> if (data?.get(4) == true) {
                handle.hideProgressBar()
                handle.hide()
                // States built later from this handle carry the wrapper, so the panel stays hidden
                // across transitions.
                this.handle = InvisibleStateHandle(this.handle)
            } else {
                (this.handle as? InvisibleStateHandle)?.handle?.let {
                    this.handle = it
                    show()
                } ?: return
            }
            10035 -> handle.state = SeekByBarState(handle, this)
            10022, 10034 -> isSettingsMenuOpen = true
            10040 -> isSettingsMenuOpen = false
            10011 -> {
                if (handle.visibilityMask != 0) {
                    handle.hide()
                } else if (isSettingsMenuOpen) {
                    isSettingsMenuOpen = false
                } else {
                    show()
                }
            }
            else -> return
        }
    }

    /**
     * Handles click on the central button.
     */
    abstract fun onCentralButtonClick()

    /**
     * Handles click on the view.
     *
     * Usually, each state defines here its own logic to hide or re-schedule hiding panel after a particular amount of time.
     */
    abstract fun onViewClick()

    /**
     * Displays player UI according to needed behaviour.
     */
    abstract fun show()

    companion object {
        var isPlaying = false
    }
}
