/*
 * Collects events without duplicates in first-added order. Adding an equal event again changes
 * nothing, and collectedEvents returns a new list copy.
 */
package gpm.tnt_premier.feature.analytics.impressions

/**
 * Хранилище уникальных событий в порядке добавления
 */
class UniqueEventsCollector<T>(): EventsCollector<T> {
    private val uniqueEvents = LinkedHashSet<T>()
    override fun add(event: T) {
        uniqueEvents.add(event)
    }

    override val collectedEvents: List<T>
        get() = uniqueEvents.toList()

    override fun clearCollectedEvents(){
        uniqueEvents.clear()
    }
}
