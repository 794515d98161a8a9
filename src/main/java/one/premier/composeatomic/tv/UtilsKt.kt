/*
 * Helpers for reading an optional int from a Bundle, building a "time left" title and formatting a
 * rating.
 */
@file:JvmName("UtilsKt")

package one.premier.composeatomic.tv

import android.content.Context
import android.os.Bundle

import one.premier.uikit.timeString

import kotlin.time.DurationUnit
import kotlin.time.toDuration

fun Bundle.getIntOrNull(key: String): Int? {
    // -1 is the missing-key sentinel, so a stored -1 also yields null.
    val value = getInt(key, -1)
    return if (value == -1) {
        null
    } else {
        value
    }
}

fun getTimeLeftTitle(
    context: Context,
    durationMs: Int,
    viewProgressMs: Long,
    season: Int? = null,
    episode: Int? = null
): String {
    // For example, 3,600,000 − 1,200,000 leaves 2,400,000 ms, or 40 minutes. The result is
    // negative if progress passes the duration.
    val remaining = (durationMs - viewProgressMs).toDuration(DurationUnit.MILLISECONDS)

    val timeLeft = remaining.timeString(context)

    // A positive season counts only together with a positive episode; a season alone falls through
    // to the bare time.
    return when {
        season.greaterThanZero() && episode.greaterThanZero() -> {
            "${context.getString(R.string.left_duration_series_and_season, season, episode)} ($timeLeft)"
        }

        episode.greaterThanZero() -> {
            "${context.getString(R.string.left_duration_series_only, episode)} ($timeLeft)"
        }

        else -> {
            timeLeft
        }
    }
}

fun Int?.greaterThanZero(): Boolean = (this ?: 0) > 0

/**
 * Formats with the default locale, so 7.46 gives "7.5" or "7,5".
 */
fun Float.toRatingString(): String =
    "%.1f".format(this)
