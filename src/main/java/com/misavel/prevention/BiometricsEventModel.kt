/*
 * Holds one biometrics event for kotlinx.serialization: gestures, optional accelerometer data,
 * activity id and sensor rate beside the shared event fields.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Polymorphic encoding uses the serial name below as the type discriminator, not the class name.
 */
@Serializable
@SerialName("BiometricsEvent")
internal data class BiometricsEventModel(
    override val structVersion: Int,
    override val eventDateTime: String,
    override val serverEventDateTime: String? = null,
    override val permissions: Permissions? = null,
    override val environmentData: EnvironmentData,
    val eventTimestamp: Long,
    val gestures: List<BiometricsEventGestureModel>,
    val accelerometer: BiometricsEventAccelerometerModel?,
    val activityId: String,
    val sensorRate: Int
): BaseEvent()
