package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * imsi has no default, so decoding fails without that key; an empty list decodes.
 */
@SerialName("ImsiForDeviceEvent")
@Serializable
internal data class ImsiForDeviceEventModel(
    val structVersion: Int,
    val eventDateTime: String,
    val serverEventDateTime: String? = null,
    val permissions: Permissions? = null,
    val environmentData: EnvironmentData,
    val imsi: List<String>
) : BaseEvent()
