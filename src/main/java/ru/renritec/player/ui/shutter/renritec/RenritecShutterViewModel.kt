/*
 * Adds an auto-hide timer to the shutter view model. Each tap on the shutter, and each touch on
 * its content, restarts one coroutine that waits shutterVisibilityTimeMs and then hides the
 * shutter if playback is still running. A press on the content cancels the timer so the shutter
 * stays up while held, and the release starts it again. Going idle cancels the timer and hides the
 * shutter at once.
 */
package ru.renritec.player.ui.shutter.renritec

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Player
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.renritec.player.core.PlaybackProvider
import ru.renritec.player.ui.shutter.common.viewmodel.ShutterViewModel

open class RenritecShutterViewModel(
    playbackProvider: PlaybackProvider,
    private val shutterVisibilityTimeMs: Long = DEFAULT_SHUTTER_TIME_VISIBILITY_MS
) : ShutterViewModel(playbackProvider), Player.Listener {

    override val shutterVisibilityStateInternal = MutableStateFlow(false)
    override val shutterVisibilityState = shutterVisibilityStateInternal.asStateFlow()

    /**
     * At most one timer runs, because each renewal cancels the previous job before launching a new
     * one.
     */
    private var fadingTimerJob: Job? = null

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (player.playbackState != Player.STATE_READY && player.playbackState != Player.STATE_ENDED && player.playbackState != Player.STATE_BUFFERING) {
            fadingTimerJob?.cancel()
            shutterVisibilityStateInternal.value = false
        }
    }

    override fun onShutterClicked() {
        super.onShutterClicked()
        renewShutterFadingTimer()
    }

    open fun onShutterContentTouch(interaction: Interaction? = null) {
        // A null interaction, or any other kind, restarts the timer just as a release does.
        when (interaction) {
            is PressInteraction.Press -> fadingTimerJob?.cancel()
            is PressInteraction.Release -> renewShutterFadingTimer()
            else -> renewShutterFadingTimer()
        }
    }

    open fun renewShutterFadingTimer() {
        fadingTimerJob?.cancel()
        fadingTimerJob = viewModelScope.launch {
            // With the default 6000 ms, a tap at 0 s while playing hides the shutter at 6 s, and a
            // content touch at 4 s moves that to 10 s. If playback is paused when the timer fires,
            // the shutter stays shown and no new timer starts until the next renewal.
            delay(shutterVisibilityTimeMs)
            if (shouldHideControlsByTimer()) {
                shutterVisibilityStateInternal.value = false
            }
        }
    }

    // The shutter is hidden by the timer only while playing or buffering.
    private fun shouldHideControlsByTimer(): Boolean =
        player.isPlaying || player.playbackState == Player.STATE_BUFFERING

    companion object {
        /** Отставание времени исчезновения шторки. */
        @Deprecated("it should be connected to intent implicitly")
        const val DEFAULT_SHUTTER_TIME_VISIBILITY_MS = 6000L
    }

}
