package ru.renritec.adsdk.sdk.internal.common.eventbus

import androidx.annotation.AnyThread
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import ru.renritec.adsdk.sdk.internal.common.event.Event

/**
 * Event bus
 *
 * @param replay cache depth for replay
 *
 * @see getTxApi на бросание
 * @see getRxApi на слушание
 */
internal class EventBus(
    txDispatcher: CoroutineDispatcher,
    replay: Int = 0,
    extraBufferCapacity: Int = 0,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : EventBusTx<Event> {

    /**
     * SupervisorJob keeps one failed emit from cancelling the other emits.
     */
    private val scope = CoroutineScope(SupervisorJob() + txDispatcher)

    @PublishedApi
    internal val events = MutableSharedFlow<Event>(
        replay,
        extraBufferCapacity,
        onBufferOverflow
    )

    @Volatile
    private var frozen = false

    /**
     * Получить доступ на слушание события
     */
    /**
     * Buses of one ads loader: delivery on the main thread, where media3 calls the loader.
     */
    object Factory {
        fun create(): EventBus = EventBus(txDispatcher = Dispatchers.Main.immediate)
    }

    @AnyThread
    inline fun <reified T : Event> getRxApi(): Flow<T> {
        return events.mapNotNull { it as? T }
    }

    /**
     * Получить доступ на отправку событий
     */
    @AnyThread
    fun <T : Event> getTxApi(): EventBusTx<T> {
        // The cast holds because emit accepts any Event, and every T is an Event.
        @Suppress("UNCHECKED_CAST")
        return this as EventBusTx<T>
    }

    /**
     * Kill job.
     *
     * **Explicitly freeze alive flag of EventBus!**
     */
    fun kill() {
        // Freeze first, so emits after cancellation return at the flag check instead of launching.
        freeze()
        scope.cancel()
    }

    fun freeze() {
        frozen = true
    }

    fun unFreeze() {
        frozen = false
    }

    @AnyThread
    override fun emit(value: Event) {
        if (frozen) return
        // Each event gets its own coroutine, so emit returns at once. Any suspension under SUSPEND
        // overflow stays inside that coroutine.
        scope.launch {
            events.emit(value)
        }
    }
}
