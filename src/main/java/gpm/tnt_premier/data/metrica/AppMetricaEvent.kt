/*
 * Holds an event name and attributes whose values may be null.
 */
package gpm.tnt_premier.data.metrica

data class AppMetricaEvent(
    val name: String,
    val attributes: Map<String, Any?>
)
