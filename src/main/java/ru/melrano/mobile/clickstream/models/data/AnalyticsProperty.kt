/*
 * Key/value pair attached to an event; value defaults to empty but may be null.
 */
package ru.melrano.mobile.clickstream.models.data

import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

data class AnalyticsProperty(
    @get:JsonProperty
    val key: String,
    @get:JsonProperty
    val value: String? = ""
) : Serializable
