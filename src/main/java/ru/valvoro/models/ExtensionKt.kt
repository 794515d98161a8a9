/*
 * String conversions used when parsing ad markup; each returns a fallback value instead of
 * throwing on malformed input.
 */
package ru.valvoro.models

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Reads up to three colon-separated parts from the right as seconds, minutes and hours. For
 * example, "1:02:03" reverses to 3, 2, 1 and sums 3 + 120 + 3600 = 3723.0. Blank input gives null,
 * while more than three parts or a non-numeric part gives 0.0.
 */
internal fun String.timeInterval(): Double? {
    if (isBlank()) return null
    var time = 0.0
    var multiplier = arrayOf(1.0, 60.0, 3600.0)
    val components = split(":").toTypedArray().reversedArray()
    if (components.count() > 3) return 0.0
    try {
        for (index in components.indices) {
            time += components[index].toDouble() * multiplier[index]
        }
        return time
    } catch (e: Exception) {
        return 0.0
    }
}

/**
 * Case-sensitive, so "True" or "YES" give false.
 */
internal fun String.toBool(): Boolean {
    return (this == "1") || (this == "true") || (this == "yes")
}

internal fun String.toDoubleSafety(): Double {
    return if (isBlank()) {
        0.0
    } else {
        try {
            this.toDouble()
        } catch (e: Exception) {
            0.0
        }
    }
}

internal fun String.toIntSafety(): Int {
    return if (isBlank()) {
        0
    } else {
        try {
            this.toInt()
        } catch (e: Exception) {
            0
        }
    }
}

/**
 * The Z pattern needs a numeric offset such as +0300. A failed parse gives 0L; otherwise the
 * result is milliseconds since the epoch.
 */
internal fun String.toTimeStampISO8601(): Long {
    val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
    return try {
        val date: Date? = dateFormat.parse(this)
        date?.time ?: 0L
    } catch (e: Exception) {
        0L
    }
}
