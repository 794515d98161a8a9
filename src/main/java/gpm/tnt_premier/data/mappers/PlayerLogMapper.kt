/*
 * Turns a player log filename into a Date by reading it with the pattern yyyyMMdd_HHmmss in the
 * default locale.
 */
package gpm.tnt_premier.data.mappers

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class PlayerLogMapper @Inject constructor() {

    private val logDateFormat = SimpleDateFormat(LOG_DATE_FORMAT, Locale.getDefault())

    fun mapPlayerLogDate(logFilename: String): Date? {
        return try {
            // parse reads from the start and ignores leftover text, so an extension after the
            // timestamp still parses. A name that does not start with the pattern throws and
            // yields null.
            logDateFormat.parse(logFilename)
        } catch (e: ParseException) {
            // некорректный формат имени файла
            null
        }
    }

    companion object {
        private const val LOG_DATE_FORMAT = "yyyyMMdd_HHmmss"
    }
}
