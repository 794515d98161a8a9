/*
 * Shutter view model whose overlay visibility is toggled by clicks and, when a feature flag is
 * set, once at construction; every toggle or play-state change restarts the base class's fading
 * timer.
 */
package one.premier.features.player.model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import one.premier.base.player.AutoShowControlsAfterInitRenritecPlayerFlag

import ru.renritec.player.core.PlaybackProvider
import ru.renritec.player.ui.shutter.renritec.RenritecShutterViewModel

open class RenritecPremierShutterViewModel(
    player: PlaybackProvider,
) : RenritecShutterViewModel(
    player,
    2500L,
) {

    var bottomControlsHeight: MutableState<Dp> = mutableStateOf(0.dp)

    init {
        // Comparing with true makes a null flag value act like false, so only an explicit true
        // triggers the initial toggle.
        if (AutoShowControlsAfterInitRenritecPlayerFlag().value() == true) {
            onShutterClicked()
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        renewShutterFadingTimer()
    }

    override fun onShutterClicked() {
        shutterVisibilityStateInternal.value = !shutterVisibilityStateInternal.value
        renewShutterFadingTimer()
    }
}
