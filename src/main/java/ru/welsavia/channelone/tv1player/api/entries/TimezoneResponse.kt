/*
 * Gson model for a timezone, geoname id and ISO 3166-2 region code.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

internal data class TimezoneResponse(
    @SerializedName("timezone")
    val timezone: String?,
    @SerializedName("geoname_id")
    val geoNameId: Int?,
    @SerializedName("region_iso3166_2_code")
    val regionIsoCode: String?
) {
    /**
     * True if any one of the three fields is non-null; false only when all are null.
     */
    fun hasData() = timezone != null || geoNameId != null || regionIsoCode != null
}
