/*
 * Turns a like or dislike count into a short label string through string resources. Below 1000 the
 * raw number goes into one resource; counts below 999_500 are divided by 1000, and larger ones by
 * 1_000_000. One decimal digit is kept for small values, and none for large ones. Each format uses
 * the default locale's decimal separator.
 */
package gpm.tnt_premier.featurelikes.mappers

import gpm.tnt_premier.featurelikes.R
import gpm.premier.component.ui.resources.ResourceManager
import java.math.RoundingMode
import java.text.DecimalFormat
import javax.inject.Inject

/**
 * Мапит число лайков в сокращенный вид: до тысячи как есть, дальше в тысячах или миллионах.
 * Дробная часть остается только для значений меньше 10 тысяч и меньше 10 миллионов.
 */
class LikesCountMapper @Inject constructor(
    private val res: ResourceManager,
) {

    /**
     * Keeps at most one fractional digit and rounds with DecimalFormat's default HALF_EVEN mode;
     * for example, 1_234 becomes 1.234 and prints as "1.2".
     */
    private val numberFormat = DecimalFormat("#.#")

    /**
     * Rounds half up to a whole number, so 12_500 becomes 12.5 and prints as "13".
     */
    private val numberFormatNoDecimal = DecimalFormat("#")
        .apply { roundingMode = RoundingMode.HALF_UP }

    fun mapCount(count: Long): String {
        return when {
            // Negative counts also take this branch and are shown unchanged.
            count < 1000 -> {
                res.getString(R.string.likes_count, count)
            }

            // The bound is 999_500 rather than 1_000_000 so that 999_499 becomes "999" in
            // thousands, while 999_500 moves to millions and prints as "1" instead of "1000".
            count < 999_500 -> {
                val thousandCount = mapNumber(count, 1000, count < 10_000)
                res.getString(R.string.likes_count_thousands, thousandCount)
            }

            else -> {
                val millionCount = mapNumber(count, 1_000_000, count < 10_000_000)
                res.getString(R.string.likes_count_millions, millionCount)
            }
        }
    }

    /**
     * Divides as a double before formatting, so 9_999 / 1000 = 9.999 prints as "10" with one-digit
     * rounding.
     */
    fun mapNumber(number: Long, base: Int, withDecimal: Boolean): String {
        val format = if (withDecimal) numberFormat else numberFormatNoDecimal
        return format.format(number.toDouble() / base)
    }
}
