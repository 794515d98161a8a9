/*
 * Drives the fullscreen button for a CorePlayer. The button state mirrors the player's
 * fullscreenMode flow, and the visibility flag starts from a value computed at construction. The
 * flows are exposed read-only, while the base class gets the mutable flows through the internal
 * getters. The nested factory builds this subclass in place of the base view model.
 */
package one.premier.features.player.model

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.renritec.player.core.player.CorePlayer
import ru.renritec.player.ui.fullscreen.common.viewmodel.FullscreenViewModel

class RenritecFullscreenViewModel(
    private val player: CorePlayer
) : FullscreenViewModel(player) {
    private val buttonStateFlow: MutableStateFlow<FullscreenButtonState> =
        MutableStateFlow(FullscreenButtonState.GoToFullscreen)

    private val buttonStateReadOnly = buttonStateFlow.asStateFlow()

    /**
     * Property initializers run before the init block, so this value is computed before this
     * instance is registered as a player listener.
     */
    private val buttonVisibilityFlow = MutableStateFlow<Boolean>(calculateVisibilityState())

    private val buttonVisibilityReadOnly = buttonVisibilityFlow.asStateFlow()

    override val buttonState: StateFlow<FullscreenButtonState>
        get() = buttonStateReadOnly

    override val buttonVisibilityState: StateFlow<Boolean>
        get() = buttonVisibilityReadOnly

    override fun getButtonStateInternal(): MutableStateFlow<FullscreenButtonState> =
        buttonStateFlow

    override fun getButtonVisibilityStateInternal(): MutableStateFlow<Boolean> =
        buttonVisibilityFlow

    /**
     * The collection lasts as long as viewModelScope. Each emission of true maps to ExitFullscreen
     * and false to GoToFullscreen, replacing the initial GoToFullscreen.
     */
    init {
        player.addListener(this)

        viewModelScope.launch {
            player.fullscreenMode.collect { isFullscreen ->
                getButtonStateInternal().value = calculateButtonState(isFullscreen)
            }
        }
    }

    private fun calculateButtonState(isFullscreen: Boolean): FullscreenButtonState {
        return if (isFullscreen) {
            FullscreenButtonState.ExitFullscreen
        } else {
            FullscreenButtonState.GoToFullscreen
        }
    }

    class Factory(corePlayer: CorePlayer) : FullscreenViewModel.Factory(corePlayer) {
        override fun createViewModel(): FullscreenViewModel {
            return RenritecFullscreenViewModel(player)
        }
    }
}
