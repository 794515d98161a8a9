package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This serial name, not the class name, identifies the event when BaseEvent4 is serialized
 * polymorphically.
 */
@Serializable
@SerialName("VoIPEvent")
internal data class VoipEventModel(
    val structVersion: Int,
    val eventDateTime: String,
    val serverEventDateTime: String? = null,
    val permissions: PermissionsData? = null,
    val environmentData: EnvironmentData2,
    val voipCall: Int,
) : BaseEvent4()
