/*
 * Reacts to drag and click interactions on a short video's seek slider by driving the player and
 * reporting a rewind event. A drag start pauses playback; a drag stop reports, seeks to the chosen
 * position and resumes; a click reports and seeks without changing playWhenReady. All players and
 * entities are nullable, so their calls are skipped when absent.
 */
package valvovia

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.runtime.MutableState
import gpm.tnt_premier.objects.ShortVideo
import one.premier.composeatomic.mobile.widgets.SliderIntercation
import one.premier.features.shorts.businesslayer.objects.ShortVideoEntity
import one.premier.features.shorts.businesslayer.player.Media3Player
import one.premier.handheld.presentationlayer.compose.organisms.shorts.sendRewindEvent

fun handleInteraction(
    interaction: Interaction,
    player: Media3Player?,
    entity: ShortVideoEntity?,
    video: ShortVideo?,
    sourceName: String?,
    durationState: MutableState<Float>,
    currentTimeState: MutableState<Float>,
    positionState: MutableState<Float>,
    restrictionState: MutableState<Any?>,
    restrictionKeyState: MutableState<Any?>
) {
    fun sendRewind() {
        sendRewindEvent(
            entity?.shortsVideo,
            player?.player?.volume?.toInt(),
            durationState.value,
            currentTimeState.value,
            positionState.value,
            video?.videoId,
            ((entity?.position ?: 0) + 1).toString(),
            sourceName,
            restrictionState.value != restrictionKeyState.value
        )
    }

    fun seekToPosition() {
        // The position value is truncated to a whole number before seeking.
        player?.player?.seekTo(positionState.value.toLong())
    }

    when (interaction) {
        is DragInteraction.Start -> {
            player?.player?.playWhenReady = false
        }

        is DragInteraction.Stop -> {
            // The event is sent before seeking, so it reads the slider state as it is at release.
            sendRewind()
            seekToPosition()
            player?.player?.playWhenReady = true
        }

        is SliderIntercation.Click -> {
            sendRewind()
            seekToPosition()
        }
    }
}
