/*
 * Describes the preferred order of video source types, with geo-specific orders beside a main
 * list; the fallback order is MPDP, then MPD, then HLS, with no geo entries.
 */
package ru.welsavia.channelone.tv1player.api.model

import ru.welsavia.channelone.tv1player.player.model.VideoType

data class SrcOrder(
    val geoSrcOrders: List<GeoSrcOrder>,
    val mainSrcOrder: List<VideoType>,
) {
    companion object {
        fun defaultSourceOrder(): List<VideoType> = listOf(
            VideoType.MPDP,
            VideoType.MPD,
            VideoType.HLS,
        )

        fun completeDefaultSrcOrder() = SrcOrder(
            geoSrcOrders = emptyList(),
            mainSrcOrder = defaultSourceOrder()
        )
    }
}
