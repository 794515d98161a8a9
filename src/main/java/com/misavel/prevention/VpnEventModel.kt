/*
 * A serializable BaseEventModel subtype carrying a transportVpn flag; its serial name "VPNEvent"
 * labels it in polymorphic output, and server time and permissions default to null.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("VPNEvent")
internal data class VpnEventModel(
    override val structVersion: Int,
    override val eventDateTime: String,
    override val serverEventDateTime: String? = null,
    override val permissions: PermissionsModel? = null,
    override val environmentData: EnvironmentDataModel,
    val transportVpn: Boolean
): BaseEventModel()
