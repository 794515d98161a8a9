/*
 * Converts player failures into Redash error events. Content failures, chunk load failures and
 * player exceptions first set the Fatal player state. They then hand the details to
 * RedashPlayerErrorMapper to build error params. For chunk and player errors, the failing URI's
 * host is matched against the player's video tracks to attach a track type. Content and player
 * failures are sent as FatalError, and chunk failures as SequenceError.
 */
package one.premier.features.player.rutubeanalytics.handlers

import android.net.Uri
import androidx.annotation.OptIn
import androidx.media3.common.PlaybackException
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import one.premier.feature.renritec.analytics.api.entity.RedashVideoTrackType
import one.premier.feature.renritec.analytics.api.entity.RenritecAnalyticsEvent
import one.premier.feature.renritec.analytics.api.entity.RenritecAnalyticsPlayerState
import one.premier.features.player.isChunk
import one.premier.features.player.plugins.content.VideoContent
import one.premier.features.player.rutubeanalytics.mapper.RedashPlayerErrorMapper
import one.premier.features.player.rutubeanalytics.mapper.toAnalyticsVideoTrackType
import one.premier.features.player.utils.getErrorUri
import java.io.IOException

class RedashErrorEventsHandler : BaseRedashEventHandler() {

    /**
     * Each handler instance owns its own mapper.
     */
    private val errorMapper = RedashPlayerErrorMapper()

    fun onFailedContent(content: VideoContent.Failed) {
        analyticDataHolder.updatePlayerState(RenritecAnalyticsPlayerState.Fatal)

        val errorParams = errorMapper.mapContentErrorToParams(content)
        sendEvent(RenritecAnalyticsEvent.Error.FatalError(errorParams))
    }

    @OptIn(UnstableApi::class)
    fun onMediaSourceError(
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException
    ) {
        // Only chunk loads are reported. Any other load error returns without touching the state
        // or sending an event.
        if (mediaLoadData.isChunk()) {
            analyticDataHolder.updatePlayerState(RenritecAnalyticsPlayerState.Fatal)

            // The same URI both supplies the URL string for the params and serves to look up the
            // track type.
            val uri = loadEventInfo.uri
            val url = uri.toString()

            val videoType = findVideoTrackType(uri)
            val errorParams = errorMapper.mapChunkErrorToParams(error, mediaLoadData, url, videoType)
            sendEvent(RenritecAnalyticsEvent.Error.SequenceError(errorParams))
        }
    }

    @OptIn(UnstableApi::class)
    fun onPlayerError(error: PlaybackException) {
        analyticDataHolder.updatePlayerState(RenritecAnalyticsPlayerState.Fatal)

        // The URI may be null. findVideoTrackType then returns null, and the mapper gets a null
        // track type.
        val uri = error.getErrorUri()

        val videoType = findVideoTrackType(uri)
        // If the mapper returns null, nothing is sent, although the state has already been set to
        // Fatal.
        val errorParams = errorMapper.mapPlayerErrorToParams(error, videoType) ?: return
        sendEvent(RenritecAnalyticsEvent.Error.FatalError(errorParams))
    }

    /** Finds the track whose url contains the host of [uri] and maps it to its analytics type. */
    fun findVideoTrackType(uri: Uri?): RedashVideoTrackType? {
        // A null URI or a URI without a host gives null. Otherwise the first track whose URL
        // contains the host as a substring wins. For example, host "a.b" matches a track URL
        // containing "a.b" anywhere in it.
        val host = uri?.host ?: return null
        return playerInfoProvider.playerInfo.videoTracks
            .firstOrNull { videoTrack -> videoTrack.url.contains(host) }
            ?.toAnalyticsVideoTrackType()
    }

}
