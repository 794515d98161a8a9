/*
 * Holds one Android device-data event for kotlinx.serialization, adding a device data block to the
 * shared event fields.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * serverEventDateTime and permissions default to null, so input lacking them still decodes.
 */
@Serializable
@SerialName("AndroidDeviceDataEvent")
internal data class DeviceDataEventModel(
    override val structVersion: Int,
    override val eventDateTime: String,
    override val serverEventDateTime: String? = null,
    override val permissions: PermissionsModel? = null,
    override val environmentData: EnvironmentDataModel,
    val deviceData: DeviceDataModel,
): BaseEventModel()
