/*
 * Gson maps an EPG JSON reply onto one immutable data class. Every field is nullable, so any key
 * missing from the JSON is left null and callers must check each value before use.
 */
package ru.welsavia.channelone.tv1player.epg.model

import com.google.gson.annotations.SerializedName
import ru.welsavia.channelone.tv1player.api.entries.AdvertStream
import ru.welsavia.channelone.tv1player.api.entries.Tracking
import ru.welsavia.channelone.tv1player.api.entries.TvisEntry

/**
 * Each property is bound to the JSON key in its SerializedName annotation. Renaming a property
 * leaves parsing intact, but changing that key string breaks it.
 */
data class EpgResponse(

    @SerializedName("channel_id_in_contractor_epg")
    val channelIdInContractorEpg: String?,

    @SerializedName("current_ts")
    val currentTs: Int?,

    @SerializedName("id")
    val id: Int?,

    @SerializedName("programmes")
    val programmes: List<Programme>?,

    @SerializedName("ads_config_object")
    val advertStream: AdvertStream?,

    @SerializedName("tvis")
    val tvisEntries: List<TvisEntry>?,

    @SerializedName("tracking")
    val tracking: Tracking?,

    @SerializedName("timezone_sec")
    val timezoneSec: Int?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("default_poster_url")
    val defaultPosterUrl: String?

)
