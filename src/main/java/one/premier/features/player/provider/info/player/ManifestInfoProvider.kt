/*
 * Turns the player's current manifest into a list of manifest URLs and publishes that list,
 * together with the distinct hosts in it, as two StateFlows. Both flows start eagerly in the given
 * scope and log each new value. The callbacks onMediaItemTransition and onTimelineChanged both
 * re-read player.currentManifest and overwrite the shared URL list. onMediaItemManifestChanged
 * only records the URI it is given.
 */
package one.premier.features.player.provider.info.player

import android.net.Uri
import androidx.annotation.OptIn
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.dash.manifest.DashManifest
import androidx.media3.exoplayer.hls.HlsManifest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import one.premier.base.player.utils.buildLogString
import one.premier.features.player.logger.playerInfoLogger

@OptIn(UnstableApi::class)
class ManifestInfoProvider(
    scope: CoroutineScope
) {
    private val manifestUri = MutableStateFlow<Uri?>(null)
    private val manifestUrlList = MutableStateFlow<List<Uri>>(emptyList())
    /**
     * A StateFlow drops a value equal to its current one, so re-reading an unchanged manifest
     * neither re-emits the list nor logs it again.
     */
    val manifestUrlsFlow: StateFlow<List<Uri>> = manifestUrlList
        .onEach { printManifestUrls("manifests", it) }
        .stateIn(scope, SharingStarted.Eagerly, emptyList())

    val manifestHostsFlow: StateFlow<List<String>> = manifestUrlList
        .map { urls -> urls.distinctBy { it.host }.mapNotNull { it.host } }
        .onEach { printManifestUrls("hosts", it) }
        .stateIn(scope, SharingStarted.Eagerly, emptyList())

    internal fun printManifestUrls(title: String, urls: List<*>) {
        val logString = buildLogString {
            appendLine("$title:")
            urls.forEach { appendLine(it.toString()) }
        }
        playerInfoLogger.i { logString }
    }

    private fun updateManifestUrls(player: Player) {
        val manifest = player.currentManifest ?: return
        // HLS yields each media playlist URL that has a host, and DASH yields only the current
        // media item's URI. Any other manifest type clears the list, while a null manifest returns
        // earlier and keeps the previous list.
        val manifestUrls = when (manifest) {
            is HlsManifest -> manifest.multivariantPlaylist.mediaPlaylistUrls.filter { it.host != null }
            is DashManifest -> player.currentMediaItem?.localConfiguration?.uri?.let { uri -> listOf(uri) } ?: emptyList()
            else -> emptyList()
        }

        manifestUrlList.value = manifestUrls
    }

    fun Any?.getManifestLogString(): String {
        // The class name plus hashCode lets the log show whether the same manifest object is still
        // in use.
        val manifestString = this?.let { "${it::class.java.simpleName}@${it.hashCode()}" } ?: "null"
        return "player.currentManifest=$manifestString"
    }

    fun onMediaItemTransition(player: Player, mediaItem: MediaItem?, reason: Int) {
        // A repeat of the same item skips both the log and the URL refresh.
        if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT)
            return

        playerInfoLogger.logEvent {
            "onMediaItemTransition(mediaItem=${mediaItem?.localConfiguration?.uri}, reason=$reason, ${player.currentManifest.getManifestLogString()})"
        }
        updateManifestUrls(player)
    }

    fun onMediaItemManifestChanged(manifestUri: Uri?) {
        playerInfoLogger.i { "onMediaItemManifestChanged(manifestUri=$manifestUri)" }
        this.manifestUri.value = manifestUri
    }

    fun onTimelineChanged(player: Player, timeline: Timeline, reason: Int) {
        playerInfoLogger.i {
            "onTimelineChanged(reason=$reason, ${player.currentManifest.getManifestLogString()})"
        }
        updateManifestUrls(player)
    }
}
