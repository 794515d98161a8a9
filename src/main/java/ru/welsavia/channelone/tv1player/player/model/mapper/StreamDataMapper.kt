/*
 * Wraps each stream that has a non-empty url into a SourceInfo tagged with a video type, using one
 * function per format: mapHlsUrls tags HLS, mapMpdUrls tags MPD and mapMpdpUrls tags MPDP. All
 * three apply the same filter and pass the same timestamp delta, time zone delta and initial
 * bitrate to every entry of one call.
 */
package ru.welsavia.channelone.tv1player.player.model.mapper

import ru.welsavia.channelone.tv1player.player.model.SourceInfo
import ru.welsavia.channelone.tv1player.player.model.Stream
import ru.welsavia.channelone.tv1player.player.model.VideoType

object StreamDataMapper {
    /**
     * Streams with an empty url are dropped, so the result can be shorter than the input. For
     * example, urls "a", "" and "b" give two SourceInfo entries.
     */
    fun mapHlsUrls(hlsUrls: List<Stream>, timestampDelta: Long, timeZoneDelta: Long, initialBitrate: Int) =
        hlsUrls
            .filter { item ->
                item.url.isNotEmpty()
            }
            .map { stream ->
                SourceInfo(
                    VideoType.HLS,
                    stream,
                    timestampDelta,
                    timeZoneDelta,
                    initialBitrate
                )
            }

    fun mapMpdUrls(mpdUrls: List<Stream>, timestampDelta: Long, timeZoneDelta: Long, initialBitrate: Int) =
        mpdUrls
            .filter { item ->
                item.url.isNotEmpty()
            }
            .map { stream ->
                SourceInfo(
                    VideoType.MPD,
                    stream,
                    timestampDelta,
                    timeZoneDelta,
                    initialBitrate
                )
            }

    fun mapMpdpUrls(mpdpUrls: List<Stream>, timestampDelta: Long, timeZoneDelta: Long, initialBitrate: Int) =
        mpdpUrls
            .filter { item ->
                item.url.isNotEmpty()
            }
            .map { stream ->
                SourceInfo(
                    VideoType.MPDP,
                    stream,
                    timestampDelta,
                    timeZoneDelta,
                    initialBitrate
                )
            }
}
