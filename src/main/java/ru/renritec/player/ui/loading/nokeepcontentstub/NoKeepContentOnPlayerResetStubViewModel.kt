/*
 * Decides when an opaque stub should cover the player's picture. The stub is raised when no video
 * track is selected, or on a media transition while not playing, and dropped when the first frame
 * renders. The flag starts false, init runs the track check once, and player callbacks then update
 * it.
 */
package ru.renritec.player.ui.loading.nokeepcontentstub

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import kotlinx.coroutines.flow.MutableStateFlow
import ru.renritec.player.core.PlaybackProvider
import ru.renritec.player.core.ui.PlaybackComponentWithListenerViewModel

class NoKeepContentOnPlayerResetStubViewModel(playbackProvider: PlaybackProvider) :
    PlaybackComponentWithListenerViewModel(playbackProvider) {

    private val stubVisibilityState = MutableStateFlow(false)

    val isStubVisible: MutableStateFlow<Boolean>
        get() = stubVisibilityState


    init {
        updateStubVisibility()
    }

    // Показывает заглушку, пока нет треков или не выбрана видеодорожка
    private fun updateStubVisibility() = with(player) {
        val tracksAvailable =
            isCommandAvailable(Player.COMMAND_GET_TRACKS) || !currentTracks.isEmpty
        val isVideoSelected = currentTracks.isTypeSelected(C.TRACK_TYPE_VIDEO)
        // This only ever raises the stub; it is cleared by onRenderedFirstFrame or by a media-item
        // transition while playing.
        if (!tracksAvailable || !isVideoSelected) stubVisibilityState.value = true
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        // A null item, missing metadata extras or an absent key all count as false.
        val isPluginRequestModifier =
            mediaItem?.requestMetadata?.extras?.getBoolean(PLUGIN_SERVICE_MODIFIER_KEY, false)
                ?: false
        if (!isPluginRequestModifier) stubVisibilityState.value = !player.isPlaying
    }

    override fun onRenderedFirstFrame() {
        stubVisibilityState.value = false
    }

    override fun onTracksChanged(tracks: Tracks) {
        updateStubVisibility()
    }

    companion object {
        const val PLUGIN_SERVICE_MODIFIER_KEY = "PLUGIN_SERVICE_MODIFIER_KEY"
    }
}
