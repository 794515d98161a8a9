/*
 * Tracks the URI of the most recently completed media chunk load and exposes that URI and its host
 * as StateFlows that start eagerly in the given scope. Load-start and load-completed events go
 * through one logging filter that compares each load against the stored chunk URI. Load errors
 * bypass the filter and are always logged as warnings.
 */
package one.premier.features.player.provider.info.player

import android.net.Uri
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import one.premier.features.player.isChunk
import one.premier.features.player.isManifest
import one.premier.features.player.logger.playerInfoLogger

@OptIn(UnstableApi::class)
class MediaSourceInfoProvider(
    scope: CoroutineScope
) {
    private val chunkUrlState = MutableStateFlow<Uri?>(null)
    val chunkUrlFlow: StateFlow<Uri?> = chunkUrlState
        .asStateFlow()
        .stateIn(scope, SharingStarted.Eagerly, null)

    val chunkUrlHostFlow: StateFlow<String?> = chunkUrlState
        .asStateFlow()
        .map { it?.host }
        .stateIn(scope, SharingStarted.Eagerly, null)

    // Chunk and manifest loads from the host already in use are not logged.
    private fun logLoadEvent(loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        // Until a chunk completes, the stored host is null, so every chunk and manifest load that
        // has a host gets logged. After that, only loads from a different host appear, such as
        // after a switch to another server.
        if (mediaLoadData.isChunk() || mediaLoadData.isManifest()) {
            if (loadEventInfo.uri.host == chunkUrlState.value?.host)
                return
        }

        playerInfoLogger.logEvent { "onMediaSourceLoad(uri=${loadEventInfo.uri}, dataType=${mediaLoadData.dataType})" }
    }

    @OptIn(UnstableApi::class)
    fun onMediaSourceLoadCompleted(loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        // Logging comes before the update, so the first chunk from a new host is still compared
        // with the old host and gets logged.
        logLoadEvent(loadEventInfo, mediaLoadData)

        if (mediaLoadData.isChunk()) {
            chunkUrlState.value = loadEventInfo.uri
        }
    }

    fun onMediaSourceLoadStarted(
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        logLoadEvent(loadEventInfo, mediaLoadData)
    }

    fun onMediaSourceLoadError(loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData, error: IOException) {
        playerInfoLogger.w { "onMediaSourceLoadError(uri=${loadEventInfo.uri}, dataType=${mediaLoadData.dataType}). ${error.message}" }
    }
}
