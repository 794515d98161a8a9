/*
 * Base view model that links a CorePlayer to the fullscreen button. Subclasses own the mutable
 * flows and expose them through the abstract getters. This class reads the player's state to
 * compute visibility and forwards clicks to goToFullscreen or exitFullscreen. As a
 * Player.Listener, it refreshes visibility in onPlaybackStateChanged, so it only gets updates once
 * it is registered with a player. Factory lets a subclass plug its own construction into
 * ViewModelProvider.
 */
package ru.renritec.player.ui.fullscreen.common.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.Player
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.renritec.player.core.player.CorePlayer

abstract class FullscreenViewModel(
    private val corePlayer: CorePlayer,
): ViewModel(), Player.Listener {

    sealed class FullscreenButtonState {
        object GoToFullscreen: FullscreenButtonState()
        object ExitFullscreen: FullscreenButtonState()
    }

    /**
     * Acts on the current button state value; if the subclass returns a null flow, the else branch
     * ignores the click.
     */
    fun onClicked() {
        when (getButtonStateInternal()?.value) {
            is FullscreenButtonState.GoToFullscreen -> {
                corePlayer
                    .goToFullscreen()
            }
            is FullscreenButtonState.ExitFullscreen -> {
                corePlayer
                    .exitFullscreen()
            }
            else -> {
                // Do nothing
            }
        }
    }

    /**
     * Recomputes from corePlayer.playbackState, not from the playbackState argument; if the
     * subclass returns a null flow, the update is skipped.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        getButtonVisibilityStateInternal()?.value = calculateVisibilityState()
    }

    abstract val buttonVisibilityState: StateFlow<Boolean>
    abstract val buttonState: StateFlow<FullscreenButtonState>

    /**
     * Because these getters are nullable, a subclass can withhold a flow, and every caller in this
     * class then skips its work.
     */
    protected abstract fun getButtonStateInternal(): MutableStateFlow<FullscreenButtonState>?
    protected abstract fun getButtonVisibilityStateInternal(): MutableStateFlow<Boolean>?

    protected val fullscreenMode: StateFlow<Boolean>
        get() = corePlayer
            .fullscreenMode

    /**
     * STATE_BUFFERING, STATE_READY and STATE_ENDED give true. STATE_IDLE or any other value gives
     * false.
     */
    protected fun calculateVisibilityState(): Boolean {
        return when (corePlayer.playbackState) {
            Player.STATE_IDLE -> false
            Player.STATE_BUFFERING,
            Player.STATE_READY,
            Player.STATE_ENDED -> true
            else -> false
        }
    }

    /**
     * Returns GoToFullscreen whatever state the player is in.
     */
    protected fun calculateFullscreenButtonState(): FullscreenButtonState.GoToFullscreen {
        return FullscreenButtonState.GoToFullscreen
    }

    abstract class Factory(
        protected val player: CorePlayer
    ): ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Whatever modelClass is requested, the result of createViewModel is returned cast to
            // T.
            return createViewModel() as T
        }

        abstract fun createViewModel(): FullscreenViewModel
    }
}
