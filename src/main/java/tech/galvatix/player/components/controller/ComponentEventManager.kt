package tech.galvatix.player.components.controller

import androidx.collection.ArrayMap
import java.io.Serializable
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventListener

/**
 * Manage flow of events between some subscribers and some publishers using EventMap.
 * Event is simple [Int],
 * that's corresponds some action in the environment, with a possibility of storing
 * some additional data in the [EventBundle].
 * */
internal class ComponentEventManager : EventNotifier, Serializable {

    /**
     * One event array per listener, and a null key is allowed. Subscribing again replaces the
     * earlier array.
     */
    private val eventMapList = ArrayMap<EventListener?, IntArray>()

    /**
     * Notify event listeners about event- explicitly and pass data.
     *
     * @return true if at least one event subscriber was notified,
     * otherwise false
     */
    fun notify(@ComponentEvents event: Int, data: EventBundle? = null): Boolean = eventMapList
        .filterValues { events -> events.contains(event) }
        .keys
        .map { eventListener ->
            eventListener?.onEvent(event = event, data = data) != null
        }
        .notifiedAll()

    /**
     * Subscribe to the events.
     * Event listener can't be placed in the collection more than once
     *
     * @param subscriber object that listen to the stream of the variable number of types of events.
     * @param events varargs array of the [Int] event types.
     */
    fun subscribe(subscriber: EventListener?, vararg events: Int) {
        // This overwrites rather than merges: subscribe(l, 1, 2) then subscribe(l, 3) leaves l
        // listening to 3 only.
        eventMapList[subscriber] = events
    }

    /**
     * Unsubscribe from the events.
     *
     * @param subscriber object that should no longer listen to the stream of the the events.
     * @return event types which subscriber was interacted with
     */
    fun unsubscribe(subscriber: EventListener?): IntArray? = eventMapList.remove(subscriber)

    /**
     * Unsubscribe from all events
     */
    fun unsubscribeAll() = eventMapList.clear()

    /**
     * Same as the bundle overload with no data attached.
     */
    override fun notify(event: Int): Boolean = notify(event, null)

    /**
     * True if any listener was reached. A null subscriber counts as not reached, and no matching
     * subscriber gives false.
     */
    private fun List<Boolean>.notifiedAll(): Boolean {
        return any { it }
    }
}
