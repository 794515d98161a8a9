/*
 * Gson-mapped schedule entry in a second shape, with a single category and its own timestamp
 * strings. The strings are parsed into Dates lazily through one SimpleDateFormat shared by all
 * instances, so each string is parsed at most once per object.
 */
package gpm.tnt_premier.objects.channels

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class ChannelProgramV2(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("startTs") val startTs: String? = null,
    @SerializedName("endTs") val endTs: String? = null,
    @SerializedName("category") val category: ChannelCategory? = null,
    @SerializedName("season") val season: Int = 0,
    @SerializedName("series") val series: Int = 0,
    @SerializedName("part") val part: Int = 0,
    @SerializedName("tvActiveShowSlug") val tvActiveShowSlug: String? = null
) : Serializable {
    /**
     * A null string, or text that does not match DATE_FORMAT, yields null instead of throwing. The
     * pattern has no zone, so the formatter's default time zone applies.
     */
    val startTsDate: Date? by lazy {
        try {
            startTs?.let {
                dateFormat.parse(it)
            }
        } catch (ignored: ParseException) {
            null
        }
    }
    val endTsDate: Date? by lazy {
        try {
            endTs?.let {
                dateFormat.parse(it)
            }
        } catch (ignored: ParseException) {
            null
        }
    }

    companion object {
        @Deprecated("")
        const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"

        private val dateFormat = SimpleDateFormat(DATE_FORMAT, Locale.getDefault())
    }
}
