/*
 * Turns a period held as day, week, month and year counts into a localized plural phrase.
 */
package one.premier.features.billing.businesslayer.models

import android.content.Context
import gpm.premier.component.presnetationlayer.misc.StringUtils.getPluralForm
import one.premier.features.billing.R

data class Period(
    val days: Int,
    val weeks: Int,
    val month: Int,
    val year: Int) {

    /**
     * Only the first nonzero unit counts: Period(0, 2, 1, 0) gives the week form for 2. A null
     * context or all-zero counts give "".
     */
    fun describe(context: Context?) = when {
        days > 0 -> context?.let { getPluralForm(it, R.array.day_plurals, days) }
        weeks > 0 -> context?.let { getPluralForm(it, R.array.week_plurals, weeks) }
        month > 0 -> context?.let { getPluralForm(it, R.array.month_plurals, month) }
        year > 0 -> context?.let { getPluralForm(it, R.array.year_plurals, year) }
        else -> ""
    }?.toString() ?: ""
}
