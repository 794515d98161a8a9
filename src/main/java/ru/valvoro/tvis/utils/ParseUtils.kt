/*
 * Lenient string converters for durations, numbers, flags and ISO 8601 timestamps, most of which
 * return a default instead of throwing.
 */
package ru.valvoro.tvis.utils

import java.text.SimpleDateFormat

object ParseUtils {
    fun timeInterval(value: String): Double? = with(value) {
        if(this.isBlank()) return null
        // Reads up to three colon-separated parts from the right as seconds, minutes and hours:
        // "01:02:03.5" gives 3.5 + 2*60 + 1*3600 = 3723.5. More than three parts or any unparsable
        // part yields 0.0.
        val factors = arrayOf(1.0, 60.0, 60.0 * 60.0)
        val components = (this.split(":").toTypedArray()).reversedArray()
        if(components.size > 3) return 0.0
        var result = 0.0
        for(i in components.indices) {
            try {
                result += components[i].toDouble() * factors[i]
            } catch (_: Exception) {
                return 0.0
            }
        }
        return result
    }

    fun toBool(value: String): Boolean = with(value) {
        return this == "1" || this == "true" || this == "yes"
    }

    fun toDoubleSafety(value: String): Double = with(value) {
        if(this.isBlank()) return 0.0
        return try {
            this.toDouble()
        } catch (_: Exception) {
            0.0
        }
    }

    fun toIntSafety(value: String): Int = with(value) {
        if(this.isBlank()) return 0
        return try {
            this.toInt()
        } catch (_: Exception) {
            0
        }
    }

    /**
     * Tries the pattern without milliseconds first, then the one with them; if both fail, the
     * second parse's exception propagates.
     */
    fun toTimeStampISO8601(value: String): Long = with(value) {
        try {
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
            return format.parse(this).time
        }
        catch (_: Exception) {
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
            return format.parse(this).time
        }
    }

}
