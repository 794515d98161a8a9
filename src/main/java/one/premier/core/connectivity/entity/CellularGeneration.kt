package one.premier.core.connectivity.entity

/**
 * Mobile network generation, estimated from the link's downstream bandwidth.
 */
enum class CellularGeneration {
    MOBILE_2G,
    MOBILE_3G,
    MOBILE_4G,
    MOBILE_5G;

    companion object {
        /**
         * Upper bounds in kbps: below 400 is 2G, below 7000 is 3G, below 100000 is 4G, the rest 5G.
         */
        fun from(downstreamBandwidthKbps: Int): CellularGeneration = when {
            downstreamBandwidthKbps < 400 -> MOBILE_2G
            downstreamBandwidthKbps < 7_000 -> MOBILE_3G
            downstreamBandwidthKbps < 100_000 -> MOBILE_4G
            else -> MOBILE_5G
        }
    }
}
