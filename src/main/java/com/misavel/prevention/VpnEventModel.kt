package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized under the type name "VPNEvent". Fields marked optional default to null when absent
 * from input.
 */
@Serializable
@SerialName("VPNEvent")
internal data class VpnEventModel(
    val structVersion: Int,
    val eventDateTime: String,
    val serverEventDateTime: String? = null,
    val permissions: Permissions? = null,
    val environmentData: EnvironmentData2,
    val transportVpn: Boolean
): BaseEvent()
