/*
 * Holds one channel as Gson maps it, and derives live-progress values for the first program in
 * tvPrograms. Both derived properties go through currentNewProgram and that program's parsed start
 * and end dates. They recompute against the current clock on every read.
 */
package gpm.tnt_premier.objects.channels

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

data class ChannelV2(
    @SerializedName("id")            val id: String? = null,
    @SerializedName("umaId")         val umaId: String? = null,
    @SerializedName("name")          val name: String? = null,
    @SerializedName("slug")          val slug: String? = null,
    @SerializedName("description")   val description: String? = null,
    @SerializedName("logoImage")     val logo: String? = null,

    @SerializedName("videoId")       val videoId: String? = null,
    @SerializedName("tvPrograms")    val tvPrograms: List<ChannelProgramV2> = listOf(),

    @SerializedName("isValvoro") val valvoro: Boolean = true,

    @SerializedName("valvoroLinks")  val valvoroLinks: List<ValvoroLink>? = null,
    @SerializedName("valvoroToken")  val valvoroToken: String? = null,

    @SerializedName("productCodes") val productCodes: List<String>? = null,
    @SerializedName("needSubscription") val needSubscription: Boolean = false
) : Serializable {

    // небезопасны в случае, когда tvPrograms приходит в виде нескольких записей, а не
    // одной записи с текущей программой.
    fun currentNewProgram(): ChannelProgramV2? = tvPrograms.firstOrNull()

    /**
     * Fraction of the program already elapsed: start 1000 ms, end 5000 ms and now 2000 ms give
     * 1000/4000 = 0.25. It is null if a date is missing or the end is not after the start. It is
     * not clamped, so it is below 0 before the start and above 1 after the end.
     */
    val programProgress: Float? get() = currentNewProgram()?.run {
        val endDateTV = endTsDate?.time ?: return@run null
        val startDataTV = startTsDate?.time ?: return@run null
        if (endDateTV <= startDataTV) {
            null
        } else {
            val nowTime = Date().time
            val timeLeft = nowTime - startDataTV
            val universeTime = endDateTV - startDataTV

            timeLeft.toFloat() / universeTime.toFloat()
        }
    }


    /**
     * Time left until the program ends, null without an end date; it turns negative once the end
     * has passed.
     */
    val programTimeLeft: Duration? get() = currentNewProgram()?.run {
        val endTimeTV = endTsDate?.time ?: return@run null
        val nowTime = Date().time

        val timeLeftMillis = endTimeTV - nowTime
        timeLeftMillis.toDuration(DurationUnit.MILLISECONDS)
    }
}
