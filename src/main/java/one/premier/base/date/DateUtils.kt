/*
 * Holds three shared Russian-locale date formatters: day-month-year, numeric day.month.year, and
 * day-month without a year.
 */
package one.premier.base.date

import java.text.SimpleDateFormat
import java.util.Locale

object DateUtils {
    val FORMAT_D_MMMM_YYYY = SimpleDateFormat("d MMMM yyyy", Locale("ru"))
    val FORMAT_D_MM_YYYY = SimpleDateFormat("d.MM.yyyy", Locale("ru"))
    val FORMAT_D_MMMM = SimpleDateFormat("d MMMM", Locale("ru"))
}
