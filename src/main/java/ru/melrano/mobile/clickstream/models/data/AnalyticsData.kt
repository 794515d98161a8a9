/*
 * Describes one clickstream event with its device context and optional key/value properties,
 * exposing each field to Jackson through annotated getters.
 */
package ru.melrano.mobile.clickstream.models.data

import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

/**
 * Java callers get overloads that omit trailing arguments; eventAction and timeStamp default to
 * empty strings, all others to null.
 */
data class AnalyticsData @JvmOverloads constructor(
    @get:JsonProperty
    val eventCategory: String? = null,
    @get:JsonProperty
    val eventAction: String = "",
    @get:JsonProperty
    val eventType: String? = null,
    @get:JsonProperty
    val value: String? = null,
    @get:JsonProperty
    val timeStamp: String = "",
    @get:JsonProperty
    val geoLatitude: String? = null,
    @get:JsonProperty
    val geoLongitude: String? = null,
    @get:JsonProperty
    val cellularProvider: String? = null,
    @get:JsonProperty
    val batteryLevel: String? = null,
    @get:JsonProperty
    val connectionType: String? = null,
    @get:JsonProperty
    val internalIP: String? = null,
    @get:JsonProperty
    val properties: List<AnalyticsProperty>? = null
) : Serializable {

    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it, and a
     * copy starts back at 0.
     */
    var syntheticId: Long = 0L
}
