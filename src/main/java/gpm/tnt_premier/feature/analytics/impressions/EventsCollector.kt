/*
 * Event store that EventsTracker polls through collectedEvents and empties through
 * clearCollectedEvents.
 */
package gpm.tnt_premier.feature.analytics.impressions

interface EventsCollector<T> {

    val collectedEvents: List<T>

    fun add(event: T)

    fun clearCollectedEvents()
}
