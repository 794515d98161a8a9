/*
 * Gson model pairing a VOD ID with its sitcomNO, both as strings.
 */
package gpm.tnt_premier.domain.entity.video

import com.google.gson.annotations.SerializedName

data class SeriesItem(
    @SerializedName("VODID")
    val vodId: String?,

    @SerializedName("sitcomNO")
    val sitcomNo: String?
)
