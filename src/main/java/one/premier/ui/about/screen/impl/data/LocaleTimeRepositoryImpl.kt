/*
 * Exposes the current date and minute as text, plus the delay until the next minute starts, so
 * callers can schedule refreshes on minute boundaries.
 */
package one.premier.ui.about.screen.impl.data

import java.util.Calendar

import one.premier.base.date.PremierDate
import one.premier.base.date.getDateString
import one.premier.ui.about.screen.impl.domain.LocaleTimeRepository

internal class LocaleTimeRepositoryImpl : LocaleTimeRepository {

    override val currentTime: String get() {
        return PremierDate().getDateString(LOCALE_TIME_FORMAT)
    }

    override val delayToNextMinute: Long get() {
        val calendar = Calendar.getInstance()
        val seconds = calendar.get(Calendar.SECOND)
        val milliseconds = calendar.get(Calendar.MILLISECOND)

        val secondsToNextMinute = 60 - seconds
        // At 45.300 seconds past the minute, this gives (60-45)*1000-300 = 14700 ms; the result
        // always lies between 1 and 60000.
        return (secondsToNextMinute * 1000L - milliseconds)
    }

    private companion object {
        private const val LOCALE_TIME_FORMAT = "dd.MM.yyyy HH:mm"
    }
}
