/*
 * Pairs a numeric error code with its message for an error event.
 */
package one.premier.feature.renritec.analytics.api.entity

data class BusinessMetricErrorEvent(
    val code: Int,
    val message: String
)
