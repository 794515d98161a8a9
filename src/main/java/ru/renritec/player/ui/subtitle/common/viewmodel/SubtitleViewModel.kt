package ru.renritec.player.ui.subtitle.common.viewmodel

import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.renritec.player.core.PlaybackProvider
import ru.renritec.player.core.ui.PlaybackComponentWithListenerViewModel

/** Предоставляет сведения об объекте субтитров - их текст + их видимость. */
abstract class SubtitleViewModel(playbackProvider: PlaybackProvider) :
    PlaybackComponentWithListenerViewModel(playbackProvider) {

    abstract val subtitleTextInternal: MutableStateFlow<String>

    abstract val subtitleText: StateFlow<String>

    /** Видимость компонента субтитров на экране. */
    abstract val subtitleVisibilityStateInternal: MutableStateFlow<Boolean>

    /** Видимость компонента субтитров на экране. */
    abstract val subtitleVisibilityState: StateFlow<Boolean>

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
        // The text is read from the player's own metadata, not from the callback argument.
        subtitleTextInternal.value = calculateSubtitleText()
    }

    /**
     * Visibility is recalculated only when the playback state changes.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        updateVisibilityState()
    }

    open fun calculateSubtitleText(): String {
        // A missing subtitle becomes an empty string, which the composable treats as hidden.
        return player.mediaMetadata.subtitle?.toString() ?: ""
    }

    open fun updateVisibilityState() {
        subtitleVisibilityStateInternal.value = calculateVisibilityState()
    }

    /** "Видно" при буферизации, готовности к воспроизведению или по завершении. В ином случае не видно. */
    fun calculateVisibilityState(): Boolean {
        // Idle and any unlisted state hide the subtitle.
        return when (player.playbackState) {
            Player.STATE_IDLE -> false
            Player.STATE_BUFFERING,
            Player.STATE_READY,
            Player.STATE_ENDED -> true

            else -> false
        }
    }
}
