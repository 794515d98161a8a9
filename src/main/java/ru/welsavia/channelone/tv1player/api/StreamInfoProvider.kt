/*
 * Fetches live stream metadata for the player from fallback lists of URLs and emits it as a flow
 * with a single value. Stream list and HLS session URLs sit in queues built from the data source's
 * primary URL plus its alternates, and each attempt polls a URL, so a URL is used at most once per
 * provider instance. requestLiveStreamInfo gets the stream list (or the DVR list), then an HLS
 * session, and maps both into one LiveStreamResult.Success shaped by the content mode.
 */
package ru.welsavia.channelone.tv1player.api

import java.util.Queue

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Retrofit

import ru.welsavia.channelone.tv1player.api.entries.LiveStreamList
import ru.welsavia.channelone.tv1player.api.entries.LiveStreamSession
import ru.welsavia.channelone.tv1player.api.model.LiveStreamApiDataSource
import ru.welsavia.channelone.tv1player.api.model.LiveStreamResult
import ru.welsavia.channelone.tv1player.p2p.model.ValvoroTeleportConfiguration
import ru.welsavia.channelone.tv1player.player.model.mapper.LiveInfoStreamMapper
import ru.welsavia.channelone.tv1player.tracker.internal.model.ApiMustacheResolver
import ru.welsavia.channelone.tv1player.ui.ContentMode
import ru.welsavia.channelone.tv1player.util.CollectionUtils
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.util.StringUtils

class StreamInfoProvider(
    retrofit: Retrofit,
    liveStreamApiDataSource: LiveStreamApiDataSource,
    private val apiMustacheResolver: ApiMustacheResolver?,
    private val valvoroTeleportConfiguration: ValvoroTeleportConfiguration?
) {
    internal val api: LiveStreamApi = retrofit.create(LiveStreamApi::class.java)
    /**
     * Built by CollectionUtils from the primary and alternate URLs; polling removes entries, so
     * later requests start further down the list and an emptied queue yields null.
     */
    private val streamUrls: Queue<String> = CollectionUtils.createValidQueue(
        liveStreamApiDataSource.streamsApiUrl,
        liveStreamApiDataSource.apiUrls
    )
    private val hlsUrls: Queue<String> = CollectionUtils.createValidQueue(
        liveStreamApiDataSource.apiHlsUrl,
        liveStreamApiDataSource.apiHlsUrls
    )
    private val dvrUrl = liveStreamApiDataSource.streamsApiDvrUrl

    private val activeCalls = mutableSetOf<Call<*>?>()

    // Takes the next URL from the queue, skipping those whose mustaches cannot be resolved
    private suspend fun getLiveStreamList(scope: ProducerScope<LiveStreamResult>): LiveStreamList? {
        if (streamUrls.isEmpty()) {
            return null
        }
        // Recursion ends once every URL has been polled, returning null; errors thrown by the
        // request propagate to the caller.
        val url = streamUrls.poll()?.replaceMustachesInUrl(apiMustacheResolver)
        if (url != null) {
            return withContext(Dispatchers.IO) {
                api.getStreamList(url)
            }
        }
        return getLiveStreamList(scope)
    }

    /**
     * Unlike getLiveStreamList, this makes one attempt on a single URL with no fallback, returning
     * null for a null or unresolvable URL.
     */
    private suspend fun getStreamList(url: String?): LiveStreamList? {
        if (url == null) {
            return null
        }
        val resolvedUrl = url.replaceMustachesInUrl(apiMustacheResolver)
        return withContext(Dispatchers.IO) {
            resolvedUrl?.let { api.getStreamList(it) }
        }
    }

    internal suspend fun fetchHlsSession(scope: ProducerScope<LiveStreamResult>): LiveStreamSession? {
        if (hlsUrls.isEmpty()) {
            Loggi.w("HLS_SESSION api error: queue of urls is null or empty")
            return null
        }
        val hlsUrl = hlsUrls.poll()?.replaceMustachesInUrl(apiMustacheResolver)
        if (hlsUrl != null) {
            return withContext(Dispatchers.IO) {
                // Any throwable from the request moves on to the next queued URL; once all are
                // used, the empty-queue branch returns null.
                try {
                    api.getLiveStreamSession(hlsUrl)
                } catch (t: Throwable) {
                    fetchHlsSession(scope)
                }
            }
        }
        return fetchHlsSession(scope)
    }

    fun requestLiveStreamInfo(mode: ContentMode, contentUrl: String? = null): Flow<LiveStreamResult> = channelFlow {
        // A non-null contentUrl switches the list source to the DVR URL; the HLS session is
        // fetched either way.
        val liveStreamList = if (contentUrl == null) getLiveStreamList(this) else getStreamList(dvrUrl)
        val liveStreamSession = fetchHlsSession(this)
        // Exactly one slot gets the list: Dvr fills only the second, Vod only the third, and any
        // other mode only the first.
        send(
            LiveStreamResult.Success(
                LiveInfoStreamMapper.map(
                    liveStreamSession,
                    liveStreamList.takeIf { mode !is ContentMode.Dvr && mode !is ContentMode.Vod },
                    liveStreamList.takeIf { mode is ContentMode.Dvr },
                    liveStreamList.takeIf { mode is ContentMode.Vod },
                    apiMustacheResolver,
                    valvoroTeleportConfiguration
                )
            )
        )
    }

    private fun String.replaceMustachesInUrl(apiMustacheResolver: ApiMustacheResolver?) =
        with(StringUtils) { this@replaceMustachesInUrl.replaceMustachesInUrl(apiMustacheResolver) }

    fun cancelActiveCall() {
        activeCalls.forEach { it?.cancel() }
        activeCalls.clear()
    }
}
