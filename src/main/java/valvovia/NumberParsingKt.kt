package valvovia

import java.math.BigDecimal
import java.math.BigInteger
import java.math.MathContext

@SinceKotlin("1.2")
public fun String.toBigDecimalOrNull(): BigDecimal? {
    return try {
        // The syntax check rejects non-literals first. The catch still turns parse errors such as
        // an out-of-range exponent into null.
        if (isDecimalLiteral(this)) BigDecimal(this) else null
    } catch (e: NumberFormatException) {
        null
    }
}

@SinceKotlin("1.2")
public fun String.toBigIntegerOrNull(): BigInteger? {
    return toBigIntegerOrNull(radix = 10)
}

@SinceKotlin("1.2")
public fun String.toBigIntegerOrNull(radix: Int): BigInteger? {
    // A bad radix throws IllegalArgumentException instead of returning null.
    require(radix in Character.MIN_RADIX..Character.MAX_RADIX) { "Invalid radix: $radix" }
    val length = this.length
    if (length == 0) return null

    // A lone character must be a digit, so "-" gives null. Longer strings may start with '-' but
    // not '+', so "+5" gives null too.
    if (length == 1) {
        if (Character.digit(this[0], radix) < 0) return null
    } else {
        val start = if (this[0] == '-') 1 else 0
        for (index in start until length) {
            if (Character.digit(this[index], radix) < 0) return null
        }
    }

    return BigInteger(this, radix)
}

@SinceKotlin("1.2")
public fun String.toBigDecimalOrNull(mathContext: MathContext): BigDecimal? {
    return try {
        if (isDecimalLiteral(this)) BigDecimal(this, mathContext) else null
    } catch (e: NumberFormatException) {
        null
    }
}

/**
 * Accepts, for example, "-1.5E+3", "1." and ".5". Rejects "", "+", ".", "1e" and "1e+".
 */
public fun isDecimalLiteral(s: String): Boolean {
    if (s.isEmpty()) return false
    // Optional sign, integer digits, optional fraction, optional exponent
    var index = 0
    if (s[index] == '+' || s[index] == '-') index++

    val firstIntegerStart = index
    while (index < s.length && s[index].isDigit()) index++

    if (index == s.length) {
        return index - firstIntegerStart > 0 // more than just the sign
    }

    if (s[index] == '.') {
        index++
        if (index == s.length) return index - firstIntegerStart > 1 // more than -\.|\+\.|\.
        while (index < s.length && s[index].isDigit()) index++
    }

    if (index == s.length) return true
    if (s[index] == 'e' || s[index] == 'E') index++ else return false
    if (index == s.length) return false

    if (s[index] == '+' || s[index] == '-') index++
    if (index == s.length) return false

    while (index < s.length && s[index].isDigit()) index++

    return index == s.length
}

/**
 * Checks literal syntax on the range left after trimming characters up to ' ' at both ends.
 * Accepted forms are decimal with an optional f or d suffix, hexadecimal with a required p
 * exponent, "NaN" and "Infinity". For example, " 0x1.8p1 " is accepted and "0x1.8" is not.
 */
public fun String.isFloatingPointLiteral(): Boolean {
    var startRange = 0
    var endRange = length - 1

    fun Char.isDigit() = this in '0'..'9'

    fun Char.isHexDigit() = isDigit() || (code or 0x20).toChar() in 'a'..'f'

    /** ASCII letters in lower case, other characters with the 0x20 bit set. */
    fun Char.lowerAscii() = (code or 0x20).toChar()

    // Trim leading whitespace
    while (startRange <= endRange && this[startRange] <= ' ') {
        startRange++
    }
    if (startRange > endRange) return false

    // Trim trailing whitespace
    while (endRange > startRange && this[endRange] <= ' ') {
        endRange--
    }

    // Optional sign
    if (this[startRange] == '+' || this[startRange] == '-') {
        startRange++
    }
    if (startRange > endRange) return false

    var isHexNumber = false
    var currentIndex = startRange

    // Test for hexadecimal first
    if (this[startRange] == '0') {
        val nextIndex = startRange + 1
        // A plain "0", "+0" or "-0" is complete.
        if (nextIndex > endRange) return true

        if (this[nextIndex].lowerAscii() == 'x') {
            // Skip 0x and the whole hexadecimal digits
            val hexStart = startRange + 2
            var index = hexStart
            while (index <= endRange && this[index].isHexDigit()) index++
            val hasWhole = index != hexStart

            currentIndex = -1
            if (index <= endRange) {
                var hasFraction = false
                if (this[index] == '.') {
                    index++
                    val fractionStart = index
                    while (index <= endRange && this[index].isHexDigit()) index++
                    hasFraction = index != fractionStart
                }
                if (hasWhole || hasFraction) {
                    currentIndex = index
                }
            }

            // A hexadecimal number needs digits and a binary exponent
            if (currentIndex == -1 || currentIndex > endRange) return false
            isHexNumber = true
        }
    }

    if (!isHexNumber) {
        var index = currentIndex
        while (index <= endRange && this[index].isDigit()) index++
        val hasWhole = index != currentIndex

        if (index > endRange) {
            currentIndex = index
        } else {
            var hasFraction = false
            if (this[index] == '.') {
                index++
                currentIndex = index
                while (currentIndex <= endRange && this[currentIndex].isDigit()) currentIndex++
                hasFraction = index != currentIndex
            } else {
                currentIndex = index
            }

            // Neither whole nor decimal digits: only "NaN" or "Infinity" are accepted
            if (!hasWhole && !hasFraction) {
                // The remaining length selects the word: "NaN" spans three characters, so it ends
                // at currentIndex + 2.
                val literal = when (endRange) {
                    currentIndex + 2 -> "NaN"
                    currentIndex + 7 -> "Infinity"
                    else -> null
                }
                currentIndex = if (literal == null || indexOf(literal, currentIndex, ignoreCase = false) != currentIndex) {
                    -1
                } else {
                    endRange + 1
                }
            }
        }

        if (currentIndex == -1) return false
        // We have a valid number so far
        if (currentIndex > endRange) return true
    }

    // Optional exponent: 'p' for hexadecimal, 'e' for decimal numbers
    var index = currentIndex + 1
    // Here currentIndex is still within range. lowerAscii folds 'E' and 'P' to lower case.
    val marker = this[currentIndex].lowerAscii()
    if (marker != (if (isHexNumber) 'p' else 'e')) {
        // Without an exponent only a float or double suffix may end a decimal number
        return !isHexNumber && (marker == 'f' || marker == 'd') && index > endRange
    }
    if (index > endRange) return false

    // Skip sign
    if (this[index] == '+' || this[index] == '-') {
        // Skips both the exponent marker and the sign.
        index = currentIndex + 2
        if (index > endRange) return false
    }

    while (index <= endRange && this[index].isDigit()) index++

    if (index > endRange) return true // reached end
    // A single last character may be an f or d suffix, as in "1e5f".
    if (index == endRange) {
        val suffix = this[index].lowerAscii()
        return suffix == 'f' || suffix == 'd'
    }

    return false
}

/**
 * Parses the string as a [Double] number and returns the result
 * or `null` if the string is not a valid floating point number.
 */
@SinceKotlin("1.1")
public fun String.toDoubleOrNull(): Double? {
    return try {
        if (isFloatingPointLiteral()) {
            this.toDouble()
        } else null
    } catch (e: NumberFormatException) {
        null
    }
}

/**
 * Parses the string as a [Float] number and returns the result
 * or `null` if the string is not a valid floating point number.
 */
@SinceKotlin("1.1")
public fun String.toFloatOrNull(): Float? {
    return try {
        if (isFloatingPointLiteral()) {
            this.toFloat()
        } else null
    } catch (e: NumberFormatException) {
        null
    }
}
