/*
 * Turns a LiveStreamInfo holding live, DVR and VOD balancer data into three queues of candidate
 * sources, ordered by the source order picked for the data's geo. Callers read streamToPlay from
 * the head of a queue, and call reportCurrentStreamError when it fails, so the next peek yields
 * the next candidate. updateWith runs once from init and may run again later, rebuilding all three
 * queues each time.
 */
package ru.welsavia.channelone.tv1player.player

import java.util.LinkedList

import ru.welsavia.channelone.tv1player.api.model.SrcOrder
import ru.welsavia.channelone.tv1player.exceptions.EmptyUrlsQueueException
import ru.welsavia.channelone.tv1player.player.model.BalancerData
import ru.welsavia.channelone.tv1player.player.model.LiveStreamInfo
import ru.welsavia.channelone.tv1player.player.model.SourceInfo
import ru.welsavia.channelone.tv1player.player.model.VideoType
import ru.welsavia.channelone.tv1player.player.model.mapper.StreamDataMapper
import ru.welsavia.channelone.tv1player.util.Loggi

class LiveStreamInfoResolver @JvmOverloads constructor(
    private val liveStreamInfo: LiveStreamInfo,
    private val srcOrder: SrcOrder,
    private val initialBitrate: Int = Int.MAX_VALUE
) {

    /**
     * These are assigned in init through updateWith, so they are set before any getter can run.
     */
    lateinit var mappedStreamInfo: MappedStreamInfo
    lateinit var dvrMappedStreamInfo: MappedStreamInfo
    lateinit var vodMappedStreamInfo: MappedStreamInfo

    /**
     * The head of urlsQueue is the current candidate, and the rest are fallbacks in priority
     * order.
     */
    data class MappedStreamInfo(
        val urlsQueue: LinkedList<SourceInfo>
    ) {
        fun hasStreams(): Boolean {
            return urlsQueue.isNotEmpty()
        }

        /**
         * This throws EmptyUrlsQueueException on an empty queue, so check hasStreams before
         * reading it.
         */
        val streamToPlay: SourceInfo
            get() = urlsQueue.peek() ?: throw EmptyUrlsQueueException("Queue is empty")

        /**
         * This returns false on an empty queue, because peek gives null, which is neither MPDP nor
         * MPD.
         */
        fun isNeedDrmInfo(): Boolean {
            return listOf(VideoType.MPDP, VideoType.MPD).contains(urlsQueue.peek()?.videoType)
        }

        /**
         * Polling drops the head, so the next streamToPlay returns the next source; only the first
         * 10 characters of the URL are logged, and an empty queue is left as it is.
         */
        fun reportCurrentStreamError() {
            if (urlsQueue.isNotEmpty()) {
                val failedUrl = urlsQueue.poll()?.stream?.url
                Loggi.e("StreamResolver", "Current url is failed. Dropping: ${failedUrl?.take(10)}")
            }
        }
    }

    /**
     * These getters return the current object; updateWith replaces it, so a reference held from
     * before an update still points at the old queue.
     */
    val liveStreamData: MappedStreamInfo
        get() = mappedStreamInfo

    val dvrStreamData: MappedStreamInfo
        get() = dvrMappedStreamInfo

    val vodStreamData: MappedStreamInfo
        get() = vodMappedStreamInfo

    init {
        updateWith(liveStreamInfo)
    }

    /**
     * Null parts fall back to the constructor's liveStreamInfo, not to a previous update. For
     * example, an update with only dvr set keeps the original live and vod. Sources dropped by
     * reportCurrentStreamError reappear because every queue is rebuilt.
     */
    fun updateWith(newLiveStreamInfo: LiveStreamInfo) {
        val updatedLiveStreamInfo = LiveStreamInfo(
            newLiveStreamInfo.live ?: liveStreamInfo.live,
            newLiveStreamInfo.dvr ?: liveStreamInfo.dvr,
            newLiveStreamInfo.vod ?: liveStreamInfo.vod
        )

        mappedStreamInfo = buildUrlsQueue(updatedLiveStreamInfo.live).let(::MappedStreamInfo)
        dvrMappedStreamInfo = buildUrlsQueue(updatedLiveStreamInfo.dvr).let(::MappedStreamInfo)
        vodMappedStreamInfo = buildUrlsQueue(updatedLiveStreamInfo.vod).let(::MappedStreamInfo)
    }

    private fun buildUrlsQueue(data: BalancerData?): LinkedList<SourceInfo> {
        // Missing data gives an empty queue, so hasStreams is false for that kind.
        if (data == null) {
            return LinkedList()
        }

        return with(srcOrder) {
            // The first geo entry whose geo contains data.geo wins; if none matches, mainSrcOrder
            // is used.
            val sources = geoSrcOrders
                .find { srcOrder -> data.geo in srcOrder.geo }
                ?.srcOrder ?: mainSrcOrder

            // Each type is mapped to a list and the lists are concatenated in order, so [HLS, MPD]
            // yields all HLS sources before any MPD source.
            sources
                .map { source ->
                    when (source) {
                        VideoType.MPDP -> {
                            StreamDataMapper.mapMpdpUrls(
                                data.liveMpdpStreamPlaylist,
                                data.dashTimeStampDeltaMs,
                                data.timeZoneMs,
                                initialBitrate
                            )
                        }
                        VideoType.MPD -> {
                            StreamDataMapper.mapMpdUrls(
                                data.liveMpdStreamPlaylist,
                                data.dashTimeStampDeltaMs,
                                data.timeZoneMs,
                                initialBitrate
                            )
                        }
                        VideoType.HLS -> {
                            // HLS uses hlsTimeStampDeltaMs, while both DASH branches use
                            // dashTimeStampDeltaMs.
                            StreamDataMapper.mapHlsUrls(
                                data.liveHlsStreamPlaylist,
                                data.hlsTimeStampDeltaMs,
                                data.timeZoneMs,
                                initialBitrate
                            )
                        }
                        else -> {
                            // Any other type only logs a warning and adds no sources.
                            Loggi.w("Unsupported streaming format")
                            emptyList<SourceInfo>()
                        }
                    }
                }.let { streamUrls ->
                    val array = ArrayList<SourceInfo>()
                    streamUrls.forEach { list ->
                        array.addAll(list)
                    }
                    LinkedList(array)
                }
        }
    }

    /**
     * Only the live queue is emptied; dvr and vod stay unchanged until the next updateWith.
     */
    fun clearLiveStreams() {
        mappedStreamInfo.urlsQueue.clear()
    }
}
