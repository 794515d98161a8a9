/*
 * Serializable event model that carries screen-share changes and display lists alongside the
 * shared BaseEventModel fields, registered under the serial name ScreenShareEvent2. equals,
 * hashCode and toString are written by hand over all seven constructor properties. A property
 * added later has to be added to all three, or equality and hashing will disagree.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ScreenShareEvent2")
internal class ScreenShareEvent2(
    override val structVersion: Int,
    override val eventDateTime: String,
    override val serverEventDateTime: String? = null,
    override val permissions: PermissionsModel? = null,
    override val environmentData: EnvironmentDataModel,
    val changes: ScreenShareChangesModel? = null,
    val displays: List<ScreenShareDisplayModel>? = null
) : BaseEventModel() {
    /**
     * Two events are equal only when every property matches. Nullable fields count as equal when
     * both are null, and the lists are compared element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScreenShareEvent2) return false
        if (structVersion != other.structVersion) return false
        if (eventDateTime != other.eventDateTime) return false
        if (serverEventDateTime != other.serverEventDateTime) return false
        if (permissions != other.permissions) return false
        if (environmentData != other.environmentData) return false
        if (changes != other.changes) return false
        if (displays != other.displays) return false
        return true
    }

    override fun hashCode(): Int {
        // Starts from structVersion and folds in each field with the multiplier 31. A null field
        // adds 0, so a null changes leaves result at 31 times its previous value.
        var result = structVersion
        result = 31 * result + eventDateTime.hashCode()
        result = 31 * result + (serverEventDateTime?.hashCode() ?: 0)
        result = 31 * result + (permissions?.hashCode() ?: 0)
        result = 31 * result + environmentData.hashCode()
        result = 31 * result + (changes?.hashCode() ?: 0)
        result = 31 * result + (displays?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Prints under the label ScreenShareEventModel and lists every property in constructor
        // order.
        return "ScreenShareEventModel(structVersion=$structVersion, eventDateTime=$eventDateTime, " +
                "serverEventDateTime=$serverEventDateTime, permissions=$permissions, environmentData=$environmentData, " +
                "changes=$changes, displays=$displays)"
    }
}
