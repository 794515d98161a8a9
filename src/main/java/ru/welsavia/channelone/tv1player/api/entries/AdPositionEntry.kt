/*
 * Describes one ad slot from JSON: a type string, a position name and the list of AdEntry sources
 * for that slot.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

data class AdPositionEntry(
    @SerializedName("type")
    val type: String?,
    @SerializedName("position")
    val position: String?,
    @SerializedName("ads")
    val ads: List<AdEntry>
) {
    /**
     * Position names for live and catch-up preroll, midroll and pauseroll, plus the value used for
     * type.
     */
    companion object {
        const val PREROLL_POSITION = "preroll"
        const val MIDROLL_POSITION = "midroll"
        const val PAUSEROLL_POSITION = "pauseroll"
        const val CATCHUP_PREROLL_POSITION = "catchup_preroll"
        const val CATCHUP_MIDROLL_POSITION = "catchup_midroll"
        const val CATCHUP_PAUSEROLL_POSITION = "catchup_pauseroll"
        const val AD_POSITION_TYPE = "ad_position"
    }
}
