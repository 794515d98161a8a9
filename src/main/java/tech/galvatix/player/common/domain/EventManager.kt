package tech.galvatix.player.common.domain

import android.util.SparseArray
import androidx.core.util.valueIterator
import java.io.Serializable
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventListener

/**
 * Менеджер событий системы. Принимает подписки (подписчики, события для подписки)
 * и через подписчиков предоставляет данные.
 *
 */
class EventManager : Serializable {

    /**
     * Keyed by event id, with one set of listeners per event, so subscribing the same listener to
     * an event twice still delivers each event to it once. Null listeners may be stored; notify
     * skips them.
     */
    private val map: SparseArray<MutableSet<EventListener?>> = SparseArray()

    /**
     * Отсылает событие (Int из [tech.galvatix.player.pub.statistic.AnalyticsEvent] или валидное значение из пересечения анал. с эксо)
     * всем подписчикам.
     *
     * @param event событие для отсылки
     * @param data полезная нагрузка события
     *
     * @see [tech.galvatix.player.pub.statistic.AnalyticsEvent]
     */
    fun notify(event: Int, data: EventBundle? = null) {
        // Обход копии, чтобы подписчики могли отписываться во время обработки
        map[event]?.toTypedArray()?.forEach { it?.onEvent(event, data) }
    }

    /**
     * Подписывает [subscriber] на список событий [events].
     */
    fun subscribe(subscriber: EventListener?, vararg events: Int) {
        events.forEach { event ->
            val set = map[event]
            // add gives null only when the event has no set yet, and then a new set is made. A
            // duplicate add gives false, so the existing set is kept.
            if (set?.add(subscriber) == null) {
                map.put(event, mutableSetOf(subscriber))
            }
        }
    }

    /**
     * Убирает подписчика [subscriber] со всех событий.
     *
     * @param subscriber подписчик для удаления
     */
    fun unsubscribe(subscriber: EventListener?) {
        // Emptied sets stay in the map, so notify finds them and sends to nobody.
        map.valueIterator().forEach {
            it.remove(subscriber)
        }
    }

    /**
     * Убирает всех подписчиков.
     */
    fun unsubscribeAll() {
        map.clear()
    }
}
