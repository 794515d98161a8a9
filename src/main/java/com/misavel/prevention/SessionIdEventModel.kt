/*
 * Serializable event carrying a session id alongside the shared base-event fields; the nullable
 * server time and permissions default to null, so they may be left out.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("SessionIdEvent")
internal data class SessionIdEventModel(
    override val structVersion: Int,
    override val eventDateTime: String,
    override val serverEventDateTime: String? = null,
    override val permissions: PermissionsModel? = null,
    override val environmentData: EnvironmentDataModel,
    val sessionId: String
) : BaseEventModel()
