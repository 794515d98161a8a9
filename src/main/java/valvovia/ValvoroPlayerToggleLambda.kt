/*
 * A suspending callback whose behavior is fixed by the constructor used. Mode 0 takes a boolean
 * argument, stores it in enabled and turns P2P on or off in the view model's video player. Mode 1
 * ignores its argument and passes the stored enabled value to the player listener's onMute.
 */
package valvovia

import ru.welsavia.channelone.tv1player.ui.ValvoroTVPlayerViewModel

class ValvoroPlayerToggleLambda private constructor(
    private val mode: Int,
    val viewModel: ValvoroTVPlayerViewModel
) : suspend (Any?) -> Unit {
    var enabled = false

    constructor(viewModel: ValvoroTVPlayerViewModel) : this(0, viewModel)

    /**
     * enabled is assigned after delegating, because the primary constructor leaves it false.
     */
    constructor(viewModel: ValvoroTVPlayerViewModel, enabled: Boolean) : this(1, viewModel) {
        this.enabled = enabled
    }

    // Mode 0 receives the P2P flag, mode 1 reports the mute state it was created with.
    override suspend fun invoke(argument: Any?) {
        when (mode) {
            // The argument must be a non-null Boolean; anything else fails at the cast.
            0 -> toggleP2p(argument as Boolean)
            else -> muteListeners()
        }
    }

    suspend fun toggleP2p(value: Boolean) {
        // enabled is stored before the player call, so it holds the requested value even if that
        // call throws.
        this.enabled = value
        if (value) {
            this.viewModel.videoPlayer.enableP2p()
        } else {
            this.viewModel.videoPlayer.disableP2p()
        }
    }

    suspend fun muteListeners() {
        this.viewModel.listeners.valvoroTVPlayerListener.onMute(this.enabled)
    }
}
