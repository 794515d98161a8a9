/*
 * Base for events that carry a type id and common parameters. Subclasses supply the schema
 * version, body, name, enabled flag and parameters. The getters read the abstract
 * commonParameters, not commonParametersField, and rebuild their values on every access.
 */
package com.misavel.prevention

internal abstract class BaseEvent3(
    val typeId: Int,
    protected val commonParametersField: CommonParameters,
) {
    abstract val schemaVersion: Int
    abstract val eventBody: BaseEvent
    abstract val eventName: String
    abstract val isEnabled: Boolean
    abstract val commonParameters: CommonParameters

    val timeoutText get() = DateFormatter.formatTimestamp(commonParameters.currentTime.duration().inWholeMilliseconds)
    val optionalTimeoutText
        get() =
            if (commonParameters.serverTimeReader.hasServerTime())
                /**
                 * Null whenever the server time reader reports that no server time is known.
                 */
                DateFormatter.formatTimestamp(commonParameters.serverTimeReader.serverTime().inWholeMilliseconds)
            else null
    val environmentData get() = commonParameters.buildDeviceInfo()
    /**
     * Permissions are built only for enabled events; otherwise this stays null.
     */
    val permissions get() = if (isEnabled) commonParameters.buildPermissions() else null
}
