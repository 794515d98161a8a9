/*
 * Converts up to three API stream lists (live, DVR and VOD) into a LiveStreamInfo. map builds
 * BalancerData for each non-null list through buildBalancerData. That method sends the hls, mpdp
 * and mpd url lists through mapUrlsToStreams, which appends the session as an s query parameter
 * and resolves mustache placeholders via StringUtils before wrapping each url. When all lists are
 * missing, when a given list has no url, or when all results have no stream link, the code throws
 * an exception instead of returning a partial result.
 */
package ru.welsavia.channelone.tv1player.player.model.mapper

import kotlin.jvm.JvmStatic

import ru.welsavia.channelone.tv1player.api.entries.LiveStreamList
import ru.welsavia.channelone.tv1player.api.entries.LiveStreamSession
import ru.welsavia.channelone.tv1player.exceptions.EmptyUrlsQueueException
import ru.welsavia.channelone.tv1player.exceptions.StreamFormatInfoException
import ru.welsavia.channelone.tv1player.p2p.model.ValvoroTeleportConfiguration
import ru.welsavia.channelone.tv1player.player.model.BalancerData
import ru.welsavia.channelone.tv1player.player.model.ErrorId
import ru.welsavia.channelone.tv1player.player.model.LiveStreamInfo
import ru.welsavia.channelone.tv1player.player.model.MainStream
import ru.welsavia.channelone.tv1player.player.model.Stream
import ru.welsavia.channelone.tv1player.player.model.Teleport
import ru.welsavia.channelone.tv1player.tracker.internal.model.ApiMustacheResolver
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.util.StringUtils

object LiveInfoStreamMapper {
    private fun appendSessionToUrl(url: String?, session: String?): String {
        // Without a session, the url is returned unchanged (a null url becomes an empty string)
        // and a warning is logged.
        if (session.isNullOrEmpty()) {
            Loggi.w("SESSION", "Hls session value is null or empty")
            if (url != null) {
                return url
            }
            return ""
        }
        // A null or empty url stays empty instead of becoming only the query part.
        if (url.isNullOrEmpty()) {
            return ""
        }
        if (url.contains("?")) {
            return "$url&s=$session"
        }
        return "$url?s=$session"
    }

    /**
     * Throws EmptyUrlsQueueException when none of the three formats yields a stream, so one
     * non-null list without urls aborts the whole map call.
     */
    private fun buildBalancerData(
        liveStreamList: LiveStreamList,
        session: String?,
        resolver: ApiMustacheResolver?,
        configuration: ValvoroTeleportConfiguration?
    ): BalancerData {
        val hlsUrls = mapUrlsToStreams(liveStreamList.hls, session, resolver, configuration)
        val mpdpUrls = mapUrlsToStreams(liveStreamList.mpdp, session, resolver, configuration)
        val mpdUrls = mapUrlsToStreams(liveStreamList.mpd, session, resolver, configuration)
        if (hlsUrls.isEmpty() && mpdpUrls.isEmpty() && mpdUrls.isEmpty()) {
            throw EmptyUrlsQueueException("Config is have no stream url")
        }
        // The three deltas are converted to Long and multiplied by 1000, so 3 becomes 3000; a
        // missing delta becomes 0. The argument order here is country before geo.
        return BalancerData(
            liveStreamList.country ?: "",
            liveStreamList.geo ?: "",
            hlsUrls,
            mpdUrls,
            mpdpUrls,
            liveStreamList.hlsTimeStampDelta?.toLong()?.times(1000L) ?: 0L,
            liveStreamList.dashTimeStampDelta?.toLong()?.times(1000L) ?: 0L,
            liveStreamList.clientTimezoneDelta?.toLong()?.times(1000L) ?: 0L
        )
    }

    /**
     * Returns the Teleport entries first, then the MainStream entries. With an api key, ["a", "b"]
     * gives Teleport(a), Teleport(b), MainStream(a), MainStream(b).
     */
    private fun mapUrlsToStreams(
        urls: List<String?>?,
        session: String?,
        resolver: ApiMustacheResolver?,
        configuration: ValvoroTeleportConfiguration?
    ): List<Stream> {
        if (urls.isNullOrEmpty()) {
            return emptyList()
        }
        // Teleport entries are built only when the configuration carries a non-null api key.
        val hasTeleport = configuration?.apiKey != null
        val teleports =
            if (hasTeleport) {
                // Teleport candidates skip both null and empty urls.
                urls
                    .filter { item ->
                        !item.isNullOrEmpty()
                    }
                    .map { url ->
                        val urlWithSession = appendSessionToUrl(url, session)
                        val urlWithResolvedMustaches =
                            with(StringUtils) { urlWithSession.replaceMustachesInUrl(resolver) }
                        Teleport(urlWithResolvedMustaches)
                    }
            } else {
                emptyList()
            }
        // Main streams skip only nulls, so an empty string becomes a MainStream with an empty url.
        val streams = urls
            .filterNotNull()
            .map { url ->
                val urlWithSession = appendSessionToUrl(url, session)
                val urlWithResolvedMustaches =
                    with(StringUtils) { urlWithSession.replaceMustachesInUrl(resolver) }
                MainStream(urlWithResolvedMustaches)
            }
        return teleports + streams
    }

    /**
     * Every non-null list is mapped with the same session value, resolver and configuration.
     */
    @JvmStatic
    fun map(
        session: LiveStreamSession?,
        liveStreamList: LiveStreamList?,
        dvrStreamList: LiveStreamList?,
        vodStreamList: LiveStreamList?,
        apiMustacheResolver: ApiMustacheResolver?,
        valvoroTeleportConfiguration: ValvoroTeleportConfiguration?
    ): LiveStreamInfo {
        // Throws StreamFormatInfoException with API1EM only when all three lists are null.
        if (liveStreamList == null && dvrStreamList == null && vodStreamList == null) {
            throw StreamFormatInfoException(ErrorId.API1EM, "Empty stream list")
        }
        val liveBalancerData = liveStreamList?.let { listVariant ->
            buildBalancerData(
                listVariant,
                session?.session,
                apiMustacheResolver,
                valvoroTeleportConfiguration
            )
        }
        val dvrBalancerData = dvrStreamList?.let { listVariant ->
            buildBalancerData(
                listVariant,
                session?.session,
                apiMustacheResolver,
                valvoroTeleportConfiguration
            )
        }
        val vodBalancerData = vodStreamList?.let { listVariant ->
            buildBalancerData(
                listVariant,
                session?.session,
                apiMustacheResolver,
                valvoroTeleportConfiguration
            )
        }
        // Because of the == true comparisons, this check can throw only when all three lists were
        // given and each one reports no stream link.
        if (
            liveBalancerData?.hasNotStreamLink() == true &&
            dvrBalancerData?.hasNotStreamLink() == true &&
            vodBalancerData?.hasNotStreamLink() == true
        ) {
            throw EmptyUrlsQueueException("Config is have no stream url")
        }
        return LiveStreamInfo(
            liveBalancerData,
            dvrBalancerData,
            vodBalancerData
        )
    }
}
