/*
 * Parses ISO-8601-style periods such as "P1Y2M3W4D" into a Period, using integer arithmetic that
 * throws on overflow. parse matches the text against PATTERN and turns each captured component
 * into a signed int through parseNumber. It then folds weeks into days with addExact and
 * multiplyExact. Bad text surfaces as IllegalStateException; an overflow while adding weeks into
 * days surfaces as ArithmeticException.
 */
package one.premier.features.billing.google.businesslayer.handlers

import java.util.Objects
import java.util.regex.Matcher
import java.util.regex.Pattern

import one.premier.features.billing.businesslayer.models.Period

class PeriodHandler {

    /**
     * One optional leading sign applies to every component. Years, months, weeks and days may each
     * be absent, may carry their own sign and must come in that order. Matching ignores case, so
     * "p1d" is accepted.
     */
    val PATTERN = Pattern.compile("([-+]?)P(?:([-+]?[0-9]+)Y)?(?:([-+]?[0-9]+)M)?(?:([-+]?[0-9]+)W)?(?:([-+]?[0-9]+)D)?", Pattern.CASE_INSENSITIVE)

    fun addExact(x: Int, y: Int): Int {
        val r = x + y
        // Overflow happened only if the result's sign differs from both operands. For example,
        // Int.MAX_VALUE + 1 wraps to Int.MIN_VALUE, both xors are negative, and the check throws.
        if (((x xor r) and (y xor r)) < 0) {
            throw ArithmeticException("integer overflow")
        }
        return r
    }

    fun multiplyExact(x: Int, y: Int): Int {
        // The product is computed as a Long so it can be range-checked. For example, 400000000 * 7
        // = 2800000000 exceeds Int.MAX_VALUE and throws.
        val r = x.toLong() * y
        return if (r < Int.MIN_VALUE || r > Int.MAX_VALUE) {
            throw ArithmeticException("integer overflow")
        } else r.toInt()
    }

    fun parse(text: CharSequence): Period {
        Objects.requireNonNull(text, "text")
        val matcher: Matcher = PATTERN.matcher(text)
        if (matcher.matches()) {
            val negate = "-" == matcher.group(1)
            val yearsStr = matcher.group(2)
            val monthsStr = matcher.group(3)
            val weeksStr = matcher.group(4)
            val daysStr = matcher.group(5)
            // A bare "P" matches with every group null, so it falls through to the throw below.
            if (yearsStr != null || monthsStr != null || daysStr != null || weeksStr != null) {
                try {
                    // The outer and inner signs multiply: "-P-3D" gives -3 * -1 = 3.
                    val years = parseNumber(yearsStr, if (negate) -1 else 1)
                    val months = parseNumber(monthsStr, if (negate) -1 else 1)
                    val weeks = parseNumber(weeksStr, if (negate) -1 else 1)
                    val days: Int = parseNumber(daysStr, if (negate) -1 else 1)
                    // Weeks are folded into the days total and are also passed on separately. For
                    // example, "P1W2D" gives weeks 1 and daysResult 2 + 7 = 9.
                    val daysResult: Int = addExact(days, multiplyExact(weeks, 7))
                    return Period(daysResult, weeks, months, years)
                } catch (ex: NumberFormatException) {
                    throw IllegalStateException("Text cannot be parsed to a Period")
                }
            }
        }
        throw IllegalStateException("Text cannot be parsed to a Period")
    }

    /**
     * A missing component counts as 0. parseInt sits outside the try, so its NumberFormatException
     * reaches parse. Multiplication overflow is turned into IllegalStateException here.
     */
    fun parseNumber(parsedText: String?, multiplier: Int): Int {
        if (parsedText == null) {
            return 0
        }
        val parsed: Int? = Integer.parseInt(parsedText)
        try {
            return multiplyExact(parsed!!, multiplier)
        } catch (ex: ArithmeticException) {
            throw IllegalStateException("Text cannot be parsed to period")
        }
    }
}
