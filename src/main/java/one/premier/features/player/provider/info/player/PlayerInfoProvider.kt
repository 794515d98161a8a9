/*
 * Keeps one PlayerInfo state that merges bitrate estimates with video tracks derived from the
 * manifest URL list. It collects that list for as long as the given scope lives.
 */
package one.premier.features.player.provider.info.player

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import one.premier.features.player.provider.info.data.PlayerInfo
import one.premier.features.player.provider.info.data.VideoTrack

class PlayerInfoProvider(
    scope: CoroutineScope,
    val mediaSourceInfoProvider: MediaSourceInfoProvider,
    val manifestInfoProvider: ManifestInfoProvider
) {
    private val playerInfoState = MutableStateFlow(PlayerInfo())
    val playerInfoFlow: StateFlow<PlayerInfo> = playerInfoState
    val playerInfo: PlayerInfo get() = playerInfoFlow.value

    init {
        scope.launch {
            manifestInfoProvider.manifestUrlsFlow.collect {
                onManifestUrlsChanged(it)
            }
        }
    }

    private fun onManifestUrlsChanged(urls: List<Uri>) {
        // The index counts positions in the full list, before URLs without a host are dropped, so
        // hosts h1, h2 and h3 become flags false, true and false.
        playerInfoState.update { state ->
            state.copy(videoTracks = urls.mapIndexedNotNull { index, uri ->
                uri.host?.let { host -> VideoTrack(host, index % 2 != 0) }
            })
        }
    }

    fun onBitrateChanged(bitrateEstimate: Long) {
        playerInfoState.update { it.copy(bitrateEstimate = bitrateEstimate) }
    }

    fun onPlayerScreenOpened() {
        // This clears both tracks and bitrate. Tracks come back only when the manifest URL list
        // next changes, because the collector receives nothing new while the list stays equal.
        playerInfoState.value = PlayerInfo()
    }
}
