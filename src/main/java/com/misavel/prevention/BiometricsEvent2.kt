/*
 * Holds one biometric gesture sample, serialized under the name BiometricsEvent: its location,
 * force, major radius and the two timestamps tgen and tin.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("BiometricsEvent")
@Serializable
internal data class BiometricsEvent2(
    val location: GestureLocationModel,
    val force: Float,
    val majorRadius: Float,
    val tgen: Long,
    val tin: Long,
) {
    /**
     * Replaces the generated data-class toString so the text is labelled
     * BiometricsEventGestureParameterModel while still listing all five fields.
     */
    override fun toString(): String =
        "BiometricsEventGestureParameterModel(location=$location, force=$force, majorRadius=$majorRadius, tgen=$tgen, tin=$tin)"
}
