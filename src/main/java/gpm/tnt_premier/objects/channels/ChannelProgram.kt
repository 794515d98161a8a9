/*
 * Gson-mapped entry of a channel schedule that keeps its timestamps as raw strings. Dates,
 * progress and time left are derived from those strings by top-level helpers. Season, series and
 * part default to 0, which the title formatter treats as absent.
 */
package gpm.tnt_premier.objects.channels

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date
import kotlin.time.Duration

data class ChannelProgram(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("start_ts") val start: String? = null,
    @SerializedName("end_ts") val end: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("channel") val channel: String? = null,
    @SerializedName("category") val categoryList: List<ChannelCategory> = emptyList(),
    @SerializedName("season") val season: Int = 0,
    @SerializedName("series") val series: Int = 0,
    @SerializedName("part") val part: Int = 0
) : Serializable {
    companion object {
        /**
         * The first category id of an entry must be in this list for titleSeasonSeriesPart to add
         * season, series and part.
         */
        val META_INFO_CATEGORY_IDS: List<String> =
            listOf("2", "4", "6", "12", "13", "14", "15", "17", "19", "20", "23", "24", "25")
    }

    /**
     * Each getter calls its helper again on every read, and nothing is cached in the instance.
     */
    val startTs: Date?
        get() = getStartDate(start)
    val endTs: Date?
        get() = getEndDate(end)
    val programProgress: Float?
        get() = getProgramProgress(start, end)
    val programTimeLeft: Duration?
        get() = getProgramTimeLeft(end)
}
