/*
 * Holds an ad break schedule parsed by Gson, with its injections, a last timestamp and two
 * permission flags whose missing values count as allowed.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class AdInjectSchedule(
    @SerializedName("adverts")
    val adInjections: List<AdInjection>?,
    @SerializedName("last_timestamp")
    val lastTimestamp: Double,
    @SerializedName("linear_advertisement_allowed")
    private val _linearAdvertisementAllowed: Boolean?,
    @SerializedName("tvis_allowed")
    private val _tvisAllowed: Boolean?
) {
    /**
     * A missing key leaves the backing field null, so the getter reports true; a response without
     * tvis_allowed still gives tvisAllowed == true.
     */
    val linearAdvertisementAllowed: Boolean get() = _linearAdvertisementAllowed ?: true
    val tvisAllowed: Boolean get() = _tvisAllowed ?: true

    companion object {
        /**
         * Gives a schedule with no injections, timestamp zero and both flags allowed.
         */
        fun emptyAdInjectSchedule() = AdInjectSchedule(ArrayList<AdInjection>(0), 0.0, true, true)
    }
}
