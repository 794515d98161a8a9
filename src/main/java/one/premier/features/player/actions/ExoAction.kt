/*
 * Wraps media3 player callbacks as player actions, so the first rendered frame, playback state,
 * track lists and position jumps reach the same handlers as other player actions.
 */
package one.premier.features.player.actions

import androidx.media3.common.Player
import one.premier.base.player.data.AudioTrackModel
import one.premier.base.player.data.TextTrackModel
import one.premier.base.player.quality.VideoQuality

sealed interface ExoAction : PlayerAction {

    data class FirstFrameRendered(val isRendered: Boolean) : ExoAction

    data class StateChanged(val playbackState: Int) : ExoAction

    data class TracksChanged(
        val currentVideoQuality: VideoQuality,
        val currentTextTrack: TextTrackModel?,
        val videoQualities: List<VideoQuality>,
        val textTracks: List<TextTrackModel>,
        val audioTracks: List<AudioTrackModel>,
    ) : ExoAction

    /**
     * Holds the old position, the new position and the Int reason together, so a handler can
     * compare where playback was and where it jumped to.
     */
    data class PositionDiscontinuity(
        val oldPosition: Player.PositionInfo,
        val newPosition: Player.PositionInfo,
        val reason: Int,
    ) : ExoAction
}
