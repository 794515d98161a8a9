/*
 * Base type for analytics events: a name with optional string parameters.
 */
package ru.evtatia.sdk.two_fa.analytics

sealed class AnalyticsEvent(
    val eventName: String,
    val params: Map<String, String>? = null,
) {
    /**
     * When params is null, the result is the name followed by a trailing space.
     */
    override fun toString(): String = "$eventName ${params?.entries ?: ""}"
}
