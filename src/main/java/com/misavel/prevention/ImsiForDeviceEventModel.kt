/*
 * Holds the IMSI strings reported for a device together with the shared event fields; it is
 * encoded polymorphically under the tag ImsiForDeviceEvent.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("ImsiForDeviceEvent")
@Serializable
internal data class ImsiForDeviceEventModel(
    override val structVersion: Int,
    override val eventDateTime: String,
    override val serverEventDateTime: String? = null,
    override val permissions: PermissionsModel? = null,
    override val environmentData: EnvironmentDataModel,
    val imsi: List<String>
) : BaseEventModel()
