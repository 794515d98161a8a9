/*
 * Turns a billing period count and unit name into a plural-aware TextResource, or into null when
 * the count is zero or negative or the unit is not recognised.
 */
package one.premier.shared.common.converters

import gpm.tnt_premier.uikit.R
import one.premier.shared.common.resources.TextResource
import java.util.Locale

class BillingPeriodToTextConverter {

    fun convert(billingPeriod: Int, billingPeriodTimeUnit: String): TextResource? {
        return when {
            billingPeriod > 0 -> {
                // Unit names are compared case-insensitively, and the plural forms for years,
                // months, days and hours become singular. For example, (3, "months") becomes
                // "MONTH" and then the month plurals array with count 3.
                val timeUnit = when (
                    billingPeriodTimeUnit.uppercase(Locale.ROOT)
                ) {
                    "YEARS" -> "YEAR"
                    "MONTHS" -> "MONTH"
                    "DAYS" -> "DAY"
                    "HOURS" -> "HOUR"
                    else -> billingPeriodTimeUnit.uppercase(Locale.ROOT)
                }

                // Any unit not listed here, for example "WEEKS", yields null.
                return when (timeUnit) {
                    "YEAR" -> TextResource.array(R.array.year_plurals, billingPeriod)
                    "MONTH" -> TextResource.array(R.array.month_plurals, billingPeriod)
                    "DAY" -> TextResource.array(R.array.day_plurals, billingPeriod)
                    "HOUR" -> TextResource.array(R.array.hour_plurals, billingPeriod)
                    "MINUTES" -> TextResource.array(R.array.minute_plurals, billingPeriod)
                    else -> null
                }
            }

            else -> null
        }
    }
}
