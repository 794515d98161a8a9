/*
 * Holds the player title text and whether the title is shown, as state flows that are recomputed
 * from the player. Subclasses supply the mutable and read-only flow pairs. A metadata change
 * rewrites the text and a playback state change rewrites the visibility, each by storing its
 * calculate method's result in the matching mutable flow. Overriding a calculate method therefore
 * changes what observers of the read-only flows receive.
 */
package ru.renritec.player.ui.title.common.viewmodel

import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player.STATE_BUFFERING
import androidx.media3.common.Player.STATE_ENDED
import androidx.media3.common.Player.STATE_IDLE
import androidx.media3.common.Player.STATE_READY

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import ru.renritec.player.core.PlaybackProvider
import ru.renritec.player.core.ui.PlaybackComponentWithListenerViewModel

abstract class TitleViewModel(
    playbackProvider: PlaybackProvider
) : PlaybackComponentWithListenerViewModel(playbackProvider) {

    abstract val titleTextInternal: MutableStateFlow<String>
    abstract val titleText: StateFlow<String>

    abstract val titleVisibilityStateInternal: MutableStateFlow<Boolean>
    abstract val titleVisibilityState: StateFlow<Boolean>

    override fun onPlaybackStateChanged(playbackState: Int) {
        updateVisibilityState()
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
        updateTitleText()
    }

    open fun updateTitleText() {
        titleTextInternal.value = calculateTitleText()
    }

    open fun updateVisibilityState() {
        titleVisibilityStateInternal.value = calculateVisibilityState()
    }

    open fun calculateTitleText(): String {
        // A missing title gives an empty string, never null.
        return player.mediaMetadata.title?.toString().orEmpty()
    }

    open fun calculateVisibilityState(): Boolean {
        // Only idle and unrecognised states hide the title, so it stays visible after playback
        // ends.
        return when (player.playbackState) {
            STATE_READY,
            STATE_BUFFERING,
            STATE_ENDED -> true
            STATE_IDLE -> false
            else -> false
        }
    }
}
