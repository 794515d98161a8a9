/*
 * Gson target for an episode object; id arrives numeric, unlike Episode's string id.
 */
package ru.welsavia.channelone.tv1player.epg.model

import com.google.gson.annotations.SerializedName

data class EpisodeResponse(

    @SerializedName("id")
    val id: Int?,

    @SerializedName("num")
    val num: String?
)
