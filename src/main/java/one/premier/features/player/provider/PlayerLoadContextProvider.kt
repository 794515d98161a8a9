/*
 * Forwards media3 load events and the source manifest URL to a PlayerErrorDataHolder. For each
 * load event it passes both the requested URI and the URI the data was actually read from, which
 * can differ after redirects.
 */
package one.premier.features.player.provider

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import java.io.IOException
import one.premier.features.player.errors.PlayerErrorDataHolder

@OptIn(UnstableApi::class)
class PlayerLoadContextProvider(
    private val playerErrorDataHolder: PlayerErrorDataHolder,
) {

    /**
     * Only the data type of the load is passed on for a completed load.
     */
    fun onLoadCompleted(loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        playerErrorDataHolder.onLoadCompleted(
            loadEventInfo.dataSpec.uri,
            loadEventInfo.uri,
            mediaLoadData.dataType,
        )
    }

    /**
     * Unlike onLoadCompleted, this passes the whole MediaLoadData, together with the error and
     * whether the load was for an ad.
     */
    fun onLoadError(loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData, error: IOException, isAd: Boolean) {
        playerErrorDataHolder.onLoadError(
            loadEventInfo.dataSpec.uri,
            loadEventInfo.uri,
            mediaLoadData,
            error,
            isAd,
        )
    }

    /**
     * The URL may be null and is passed on as it is.
     */
    fun onMediaSourceCreated(sourceManifestUrl: String?) {
        playerErrorDataHolder.updateSourceManifestUrl(sourceManifestUrl)
    }
}
