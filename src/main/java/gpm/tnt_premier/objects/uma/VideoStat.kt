/*
 * Holds named request data read by Gson from JSON, with start and delay kept as private floats and
 * handed out only as whole longs.
 */
package gpm.tnt_premier.objects.uma

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class VideoStat(
    @SerializedName("body") val body: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("start") private val start: Float? = null,
    @SerializedName("count") val count: Int? = null,
    @SerializedName("delay") private val delay: Float? = null,
    @SerializedName("method") val method: String? = null,
    @SerializedName("url_template") val urlTemplate: String? = null
) : Serializable {

    /**
     * Drops the fraction toward zero, so 2.9 gives 2 and -1.5 gives -1; null stays null.
     */
    fun getDelay(): Long? {
        return delay?.toLong()
    }

    /**
     * Uses the same truncation as getDelay; toString still prints the raw float.
     */
    fun getStart(): Long? {
        return start?.toLong()
    }

    override fun toString(): String {
        return "VideoStat(body=$body, name=$name, start=$start, count=$count, delay=$delay, method=$method, urlTemplate=$urlTemplate)"
    }
}
