/*
 * Serializable gesture record pairing a type string and view id with BiometricsEvent2 parameters,
 * serialized as BiometricsEvent.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("BiometricsEvent")
internal data class BiometricsEventGestureModel(
    val type: String,
    val parameters: List<BiometricsEvent2>,
    val viewId: String,
)
