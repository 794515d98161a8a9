/*
 * Publishes the local time as text that refreshes at each minute boundary. It sleeps for the
 * repository's delay to the next minute, then emits the current time, and repeats. The loop runs
 * only while there are subscribers, plus a 5-second grace period.
 */
package one.premier.ui.about.screen.impl.domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

/**
 * Дожидаемся начала следующей минуты и выдаём текущее время
 */
internal class LocaleTimeInteractor(
    coroutineScope: CoroutineScope,
    private val localeTimeRepository: LocaleTimeRepository
) {

    val state: StateFlow<String> = flow {
        while (true) {
            // The delay is re-read on each pass, so each emission lands at a minute boundary.
            // Before the first tick, the initial value shows the time read at construction.
            delay(timeMillis = localeTimeRepository.delayToNextMinute)
            emit(localeTimeRepository.currentTime)
        }
    }.stateIn(
        scope = coroutineScope,
        started = SharingStarted.WhileSubscribed(stopTimeoutMillis = STOP_TIMEOUT_MILLIS),
        initialValue = localeTimeRepository.currentTime
    )

    companion object {
        private const val STOP_TIMEOUT_MILLIS = 5000L
    }
}
