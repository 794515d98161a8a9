/*
 * Pairs a segment id with its Source and PeeringMode; the companion supplies a blank placeholder.
 */
package ru.welsavia.channelone.tv1player.p2p

data class SegmentStat(
    val segmentId: String,
    val sourceId: Source,
    val peeringMode: PeeringMode
) {

    companion object {
        /**
         * An empty id with UNKNOWN source and mode marks no real segment.
         */
        fun createEmptySegmentState() = SegmentStat(
            segmentId = "",
            sourceId = Source.UNKNOWN,
            peeringMode = PeeringMode.UNKNOWN
        )
    }
}
