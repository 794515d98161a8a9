/*
 * Serializable logout event model written under the serial name UserLogoutEvent. Server time and
 * permissions default to null, while environment data must always be given.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("UserLogoutEvent")
internal data class UserLogoutEvent2(
    override val structVersion: Int,
    override val eventDateTime: String,
    override val serverEventDateTime: String? = null,
    override val permissions: PermissionsModel? = null,
    override val environmentData: EnvironmentDataModel,
) : BaseEventModel() {
    /**
     * Hand-written so the text says UserLogoutEventModel rather than the class name.
     */
    override fun toString(): String =
        "UserLogoutEventModel(structVersion=" + structVersion + ", eventDateTime=" + eventDateTime +
            ", serverEventDateTime=" + serverEventDateTime + ", permissions=" + permissions +
            ", environmentData=" + environmentData + ")"
}
