package com.misavel.prevention

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * [DurationProvider] for parsing an ISO8601 duration of the form **PnW** or **PnDTnHnMnS** with optional parts.
 *
 * Years, months and fractional values are not supported; ill-formed input gives null.
 */
internal class Iso8601DurationParser : DurationProvider {

    override fun parseDuration(str: String): Duration? {
        // "P" and "P1" fail here. The shortest valid inputs, such as "P1D" or "P2W", have three
        // characters.
        if (str.length < 3 || str.first() != 'P') return null // At least 1 digit and designator
        if (str.last() == 'W') {
            // "P2W" gives 14 days. Any non-numeric text between P and W gives null.
            val weeks = str.substring(1, str.length - 1).toLongOrNull() ?: return null
            return weeks.toDuration(DurationUnit.DAYS) * 7
        }
        // state holds the last unit read (0 none, 1 D, 2 H, 3 M, 4 S), so units must appear in
        // that order, each at most once.
        var (duration, state) = Duration.ZERO to 0
        val chars = str.iterator()
        chars.nextChar() // Skip the first 'P'
        if (!chars.hasNext()) return null
        // Date part: only days are accepted
        while (true) {
            var nextChar = chars.nextChar()
            if (nextChar == 'T') break // Time mode start
            if (!nextChar.isDigit()) return null // Don't attempt to parse ill-formed duration

            var value = 0L
            do {
                value = value * 10 + nextChar.digitToInt()
                // A digit run that ends the input without a unit letter is rejected.
                if (!chars.hasNext()) return null
                nextChar = chars.nextChar()
            } while (chars.hasNext() && nextChar.isDigit())

            // A second day part, as in "P1D2D", is rejected.
            if (nextChar != 'D' || state >= 1) return null
            duration += value.toDuration(DurationUnit.DAYS)
            // "P3D" returns here as 3 days.
            if (!chars.hasNext()) return duration
            state = 1
        }
        // A 'T' with nothing after it, as in "PT" or "P1DT", gives null.
        if (!chars.hasNext()) return null
        do {
            var nextChar = chars.nextChar()
            if (!nextChar.isDigit()) return null // Don't attempt to parse ill-formed duration

            var value = 0L
            do {
                value = value * 10 + nextChar.digitToInt()
                if (!chars.hasNext()) return null
                nextChar = chars.nextChar()
            } while (chars.hasNext() && nextChar.isDigit())

            // "PT1H30M" gives 90 minutes. "PT30M1H" fails because H comes after M.
            when (nextChar) {
                'H' -> when {
                    state < 2 -> { duration += value.toDuration(DurationUnit.HOURS); state = 2 }
                    else -> return null
                }

                'M' -> when {
                    state < 3 -> { duration += value.toDuration(DurationUnit.MINUTES); state = 3 }
                    else -> return null
                }

                'S' -> when {
                    state < 4 -> { duration += value.toDuration(DurationUnit.SECONDS); state = 4 }
                    else -> return null
                }

                else -> return null
            }
        } while (chars.hasNext())
        return duration
    }
}
