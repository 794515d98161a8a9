/*
 * Turns player events into two flows: whether the progress text shows, and a "position / duration"
 * text. Subclasses supply the flows. This class writes only to the nullable mutable variants, so a
 * subclass that returns null for one gets no updates to it from here. Updates come from the
 * listener callbacks below and from the provider's progress ticks. A remembered duration covers
 * moments when the player reports none.
 */
package ru.renritec.player.ui.progresstext.common.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import ru.renritec.player.core.PlaybackProvider
import ru.renritec.player.core.ui.PlaybackComponentWithListenerViewModel
import ru.renritec.player.ui.utils.time.PlayerUiTimeFormatter

public abstract class ProgressTextViewModel(
    playbackProvider: PlaybackProvider,
    val playerUiTimeFormatter: PlayerUiTimeFormatter = PlayerUiTimeFormatter.DEFAULT,
) : PlaybackComponentWithListenerViewModel(playbackProvider) {

    /**
     * Last duration seen while it was set, used when contentDuration is C.TIME_UNSET; 0 means none
     * is known.
     */
    private var lastContentDuration: Long = 0L

    public abstract val progressVisibilityState: StateFlow<Boolean>
    public abstract val progressVisibilityStateInternal: MutableStateFlow<Boolean>?

    public abstract val progressState: StateFlow<ProgressState>
    public abstract val progressStateInternal: MutableStateFlow<ProgressState>?

    init {
        viewModelScope.launch {
            progressVisibilityStateInternal?.collect {}
        }
        viewModelScope.launch {
            // Each emission of progressStateChanged is handed to ProgressTextStateUpdater;
            // collection lasts until viewModelScope is cancelled.
            playbackProvider.progressStateChanged.collect(ProgressTextStateUpdater(this@ProgressTextViewModel))
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        // Visibility changes only here. This class recomputes the time text on playback state
        // changes, position discontinuities, metadata changes and the provider's progress ticks.
        progressVisibilityStateInternal?.value = calculateVisibilityState()
        progressStateInternal?.value = calculateProgressState()
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        super.onPositionDiscontinuity(oldPosition, newPosition, reason)
        progressStateInternal?.value = calculateProgressState()
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        super.onMediaItemTransition(mediaItem, reason)
        // The reset keeps a new item from showing the previous one's duration. For example, item A
        // with 300000 ms moves to B with an unset duration, and B reads Unknown rather than A's
        // 300000.
        if (mediaItem != null && mediaItem == player.currentMediaItem) {
            lastContentDuration = 0L
        }
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
        super.onMediaMetadataChanged(mediaMetadata)
        progressStateInternal?.value = calculateProgressState()
    }

    fun calculateVisibilityState(): Boolean {
        // READY, BUFFERING and ENDED show the text; IDLE and any other state hide it.
        return when (player.playbackState) {
            Player.STATE_READY,
            Player.STATE_BUFFERING,
            Player.STATE_ENDED -> true

            else -> false
        }
    }

    /**
     * With duration 90000 and position 30000, the first branch stores 90000 and returns
     * format(30000) / format(90000). If the duration later becomes unset, 90000 is reused. A
     * negative position gives Unknown in both branches.
     */
    fun calculateProgressState(): ProgressState =
        if (player.contentDuration != C.TIME_UNSET && player.currentPosition >= 0L) {
            lastContentDuration = player.contentDuration
            ProgressState.Progress(calculateTime(player.currentPosition, player.contentDuration))
        } else if (lastContentDuration != 0L && player.currentPosition >= 0L) {
            ProgressState.Progress(calculateTime(player.currentPosition, lastContentDuration))
        } else {
            ProgressState.Unknown
        }

    /**
     * This is open so subclasses can change the layout; the default joins the two formatted values
     * with " / ".
     */
    open fun calculateTime(
        currentMillis: Long,
        totalMillis: Long,
    ): String = playerUiTimeFormatter.format(currentMillis) +
            " / " +
            playerUiTimeFormatter.format(totalMillis)

    public sealed class ProgressState {
        public object Unknown : ProgressState()

        public data class Progress(
            val displayTime: String
        ) : ProgressState()
    }
}
