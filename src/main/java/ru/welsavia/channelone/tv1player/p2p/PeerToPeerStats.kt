/*
 * Holds peer-to-peer playback statistics: a duration, three mutable Traffic counters (cdn, pdn,
 * upload) and an optional error message. The companion builds zeroed placeholders whose
 * errorMessage gives the reason real stats were unavailable.
 */
package ru.welsavia.channelone.tv1player.p2p

data class PeerToPeerStats(
    var duration: Long,
    var cdn: Traffic,
    var pdn: Traffic,
    var upload: Traffic,

    val errorMessage: String? = null
) {
    companion object {
        /**
         * Each call creates new Traffic objects, so changing one result's counters never affects
         * another.
         */
        fun disabledTeleportStats() = PeerToPeerStats(
            duration = 0L,
            cdn = Traffic.createEmptyObject(),
            pdn = Traffic.createEmptyObject(),
            upload = Traffic.createEmptyObject(),
            errorMessage = "Can't get stats - teleport SDK is null"
        )

        fun wrongTeleportStats() = PeerToPeerStats(
            duration = 0L,
            cdn = Traffic.createEmptyObject(),
            pdn = Traffic.createEmptyObject(),
            upload = Traffic.createEmptyObject(),
            errorMessage = "Can't get stats - received stats is null"
        )
    }
}
