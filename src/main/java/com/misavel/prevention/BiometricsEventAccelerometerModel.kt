/*
 * Serializable carrier for five accelerometer series, each already encoded as a String, under the
 * serial name BiometricsEvent.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("BiometricsEvent")
data class BiometricsEventAccelerometerModel(
    val valuesX: String,
    val valuesY: String,
    val valuesZ: String,
    val valuesTin: String,
    val valuesTgen: String,
)
