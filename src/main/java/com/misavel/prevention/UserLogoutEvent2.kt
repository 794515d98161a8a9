package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialised under the name "UserLogoutEvent". The nullable fields default to null, so input may
 * omit them.
 */
@Serializable
@SerialName("UserLogoutEvent")
internal data class UserLogoutEvent2(
    val structVersion: Int,
    val eventDateTime: String,
    val serverEventDateTime: String? = null,
    val permissions: Permissions? = null,
    val environmentData: EnvironmentData2,
) : BaseEvent4() {
    /**
     * Reports the name UserLogoutEventModel, not the class name.
     */
    override fun toString(): String =
        "UserLogoutEventModel(structVersion=" + structVersion + ", eventDateTime=" + eventDateTime +
            ", serverEventDateTime=" + serverEventDateTime + ", permissions=" + permissions +
            ", environmentData=" + environmentData + ")"
}
