/*
 * Gson model of a forced bitrate cap nested under the "result" key.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

class ForceCappingResult(
    @SerializedName("result") val config: Config?
) {
    class Config(
        @SerializedName("forced_capping_max_bitrate_kbps")
        private val _forcedCappingMaxBitrateKbps: Int?
    ) {
        /**
         * Converts kbps to bps, so 2500 becomes 2500000; a missing cap stays null.
         */
        val forcedCappingMaxBitrateBps: Int?
            get() = _forcedCappingMaxBitrateKbps?.let { it * 1000 }
    }
}
