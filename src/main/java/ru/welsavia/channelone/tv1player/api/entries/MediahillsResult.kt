/*
 * Gson-mapped response with an identifier, socio-demographic entries, status, expiry and a recheck
 * flag; every field is nullable because absent keys stay null.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

data class MediahillsResult(
    @SerializedName("mh_vtr_id") val mhVtrId: String?,
    @SerializedName("socio_demographics") val socioDemographics: List<SocioDemographic>?,
    @SerializedName("status") val status: String?,
    @SerializedName("expiry_date") val expiryDate: String?,
    @SerializedName("recheck_on_channel_change") val recheckOnChannelChange: Boolean?
)
