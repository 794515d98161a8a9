/*
 * Serializable location snapshot in which every field defaults to null, so partial data decodes.
 * SerialName sets the serialized type name independently of the Kotlin package.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.misavel.prevention.mobile_kit.domain.event.models.IosLocationModel")
data class IosLocationModel(
    val latitude: Double? = null,
    val longitude: Double? = null,
    val precision: Double? = null,
    val gprsEnabled: Boolean? = null,
    val gpsEnabled: Boolean? = null,
    val wifiEnabled: Boolean? = null
)
