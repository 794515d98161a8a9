package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized under the name "ConnectionsEvent", so renaming the class leaves the encoded name
 * unchanged.
 */
@Serializable
@SerialName("ConnectionsEvent")
internal data class ConnectionsEventModel(
    override val structVersion: Int,
    override val eventDateTime: String,
    override val serverEventDateTime: String? = null,
    override val permissions: Permissions? = null,
    override val environmentData: EnvironmentData,
    val connections: List<IPInfo>,
) : BaseEvent()
