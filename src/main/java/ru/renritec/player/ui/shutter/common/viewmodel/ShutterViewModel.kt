/*
 * Holds the shutter's visible flag for the shutter composables and changes it on taps, on explicit
 * hide calls and when the player's state changes. Subclasses supply the backing mutable flow and
 * its read-only view.
 */
package ru.renritec.player.ui.shutter.common.viewmodel

import androidx.media3.common.Player
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.renritec.player.core.PlaybackProvider
import ru.renritec.player.core.ui.PlaybackComponentWithListenerViewModel

abstract class ShutterViewModel(playbackProvider: PlaybackProvider) : PlaybackComponentWithListenerViewModel(playbackProvider) {
    abstract val shutterVisibilityState: StateFlow<Boolean>
    abstract val shutterVisibilityStateInternal: MutableStateFlow<Boolean>

    override fun onPlaybackStateChanged(playbackState: Int) {
        // Of the Media3 playback states this leaves only STATE_IDLE, so the shutter is forced
        // hidden when the player goes idle and is left as it is otherwise.
        if (player.playbackState != Player.STATE_READY && player.playbackState != Player.STATE_ENDED && player.playbackState != Player.STATE_BUFFERING) {
            shutterVisibilityStateInternal.value = false
        }
    }

    /**
     * Shows the shutter only if it is hidden and the player is not idle, otherwise hides it.
     */
    open fun onShutterClicked() {
        // A tap that lands during the fade-out finds the flag already false and shows the shutter
        // again, unless the player is idle.
        val preparedNewValue = if (!shutterVisibilityStateInternal.value && player.playbackState != Player.STATE_IDLE) {
            true
        } else {
            false
        }
        shutterVisibilityStateInternal.value = preparedNewValue
    }

    open fun hide() {
        shutterVisibilityStateInternal.value = false
    }

}
