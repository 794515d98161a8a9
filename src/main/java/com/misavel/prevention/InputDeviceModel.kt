/*
 * Serializable description of an input device, where the SerialName annotations fix both the class
 * discriminator and every JSON key, so the Kotlin property names can change without altering the
 * wire format.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.misavel.prevention.mobile_kit.domain.event.models.InputDeviceModel")
internal data class InputDeviceModel(
    @SerialName("inputDeviceDescriptor") val descriptor: String,
    @SerialName("inputDeviceId") val id: Int,
    @SerialName("inputDeviceName") val name: String,
    @SerialName("inputDeviceProductId") val productId: String,
    @SerialName("inputDeviceVendorId") val vendorId: String,
    @SerialName("isInputDeviceVirtual") val isVirtual: String,
)
