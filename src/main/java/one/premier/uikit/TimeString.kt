package one.premier.uikit

import android.content.Context
import kotlin.time.Duration
import one.premier.composeatomic.tv.R

/**
 * Time left as shown on cards: hours and minutes, else minutes, else seconds.
 */
fun Duration.timeString(context: Context): String {
    val hours = inWholeHours
    val minutes = inWholeMinutes % 60
    val seconds = inWholeSeconds % 60
    return if (hours > 0) {
        context.getString(R.string.left_duration_hours_and_min, hours, minutes)
    } else if (minutes > 0) {
        context.getString(R.string.left_duration_min, minutes)
    } else {
        context.getString(R.string.left_duration_sec, seconds)
    }
}
