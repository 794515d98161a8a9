/*
 * A Gson-mapped rating entry. Both fields are nullable because the JSON may omit them.
 */
package ru.welsavia.channelone.tv1player.epg.model

import com.google.gson.annotations.SerializedName

data class ProgramRatingResponse(
    @SerializedName("system")
    val system: String?,

    @SerializedName("rating")
    val rating: String?
)
