/*
 * Parses ISO-8601-style date periods such as "P1Y2M3W4D" or "-P2D" into a Period. parse matches
 * the whole text against durationPattern and turns each captured field into a signed int through
 * parseComponent. It then folds weeks into days with the overflow-checked addExact and
 * multiplyExact. Every malformed, unit-less or overflowing input ends as IllegalStateException.
 */
package one.premier.features.billing.businesslayer.handlers

import gpm.tnt_premier.objects.Period

import java.util.Objects
import java.util.regex.Pattern

class PeriodHandler {

    /**
     * Group 1 is the overall sign, and groups 2 to 5 are the signed years, months, weeks and days.
     * Every unit is optional, so a bare "P" still matches and must be rejected later.
     */
    private val durationPattern = Pattern.compile("([-+]?)P(?:([-+]?[0-9]+)Y)?(?:([-+]?[0-9]+)M)?(?:([-+]?[0-9]+)W)?(?:([-+]?[0-9]+)D)?", Pattern.CASE_INSENSITIVE)

    /**
     * Applies the overall sign to one field, and a missing field counts as 0. The toInt call sits
     * outside the try, so a number too long for Int raises NumberFormatException, which parse
     * catches.
     */
    private fun parseComponent(minusFactor: Int, str: String?): Int {
        if (str == null) return 0
        val temp = str.toInt()
        return try {
            multiplyExact(temp, minusFactor)
        } catch (ex: ArithmeticException) {
            throw IllegalStateException("Text cannot be parsed to a Period")
        }
    }

    fun addExact(x: Int, y: Int): Int {
        val r = x + y
        // Overflow happened exactly when r's sign differs from the signs of both operands; the
        // expression groups as ((x xor r) and (y xor r)) < 0.
        if (x xor r and (y xor r) < 0) {
            throw ArithmeticException("integer overflow")
        }
        return r
    }

    fun multiplyExact(x: Int, y: Int): Int {
        val r = x.toLong() * y.toLong()
        if (r < Integer.MIN_VALUE || r > Integer.MAX_VALUE) {
            throw ArithmeticException("integer overflow")
        }
        return r.toInt()
    }

    fun parse(text: CharSequence): Period {
        Objects.requireNonNull(text, "text")
        val matcher = durationPattern.matcher(text)
        if (!matcher.matches()) {
            throw IllegalStateException("Text cannot be parsed to a Period")
        }
        val negate = if ("-" == matcher.group(1)) -1 else 1
        val yearStr = matcher.group(2)
        val monthStr = matcher.group(3)
        val weekStr = matcher.group(4)
        val dayStr = matcher.group(5)
        // Rejects text with no unit at all, such as "P" or "-P".
        if (yearStr != null || monthStr != null || dayStr != null || weekStr != null) {
            try {
                val years = parseComponent(negate, yearStr)
                val months = parseComponent(negate, monthStr)
                val weeks = parseComponent(negate, weekStr)
                val days = parseComponent(negate, dayStr)
                // Example: "-P1W2D" gives negate -1, weeks -1 and days -2, so totalDays is -2 +
                // (-1 * 7) = -9. Period receives that combined day count first, then weeks, months
                // and years.
                val totalDays = addExact(days, multiplyExact(weeks, 7))
                return Period(totalDays, weeks, months, years)
            } catch (ex: NumberFormatException) {
                throw IllegalStateException("Text cannot be parsed to a Period")
            }

        }
        throw IllegalStateException("Text cannot be parsed to a Period")
    }
}
