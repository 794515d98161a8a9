/*
 * Serializable event that describes one call. Beside the common event fields it carries Android
 * permissions, call listener state, an optional error code and optional database phone info.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("WhoCallsEvent")
internal data class WhoCallsEvent(
    override val structVersion: Int,
    override val eventDateTime: String,
    override val serverEventDateTime: String? = null,
    override val permissions: Permissions? = null,
    override val environmentData: EnvironmentData,
    val androidPermissions: WhoCallsPermissionsModel,
    val call: WhoCallsCallInfoModel,
    val callListener: WhoCallsCallListenerModel,
    val kwcError: Int? = null,
    val databasePhoneInfo: WhoCallsDatabasePhoneInfoModel? = null,
) : BaseEvent() {
    /**
     * Replaces the generated data class toString and prints the label WhoCallsEventModel with
     * every field.
     */
    override fun toString(): String {
        return "WhoCallsEventModel(structVersion=$structVersion, eventDateTime=$eventDateTime, serverEventDateTime=$serverEventDateTime, permissions=$permissions, environmentData=$environmentData, androidPermissions=$androidPermissions, call=$call, callListener=$callListener, kwcError=$kwcError, databasePhoneInfo=$databasePhoneInfo)"
    }
}
