/*
 * Describes one serializable event that reports a list of installed applications, together with
 * its scan part, event times, permissions and environment data. Value equality, hashing and text
 * output are all written by hand over the same seven properties.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized under the name "InstalledApplicationListEvent" rather than the class name, so that
 * string is the type tag in encoded JSON for this subtype of BaseEventModel.
 */
@Serializable
@SerialName("InstalledApplicationListEvent")
internal class InstalledApplicationListEventModel(
    override val structVersion: Int,
    override val eventDateTime: String,
    override val serverEventDateTime: String? = null,
    override val permissions: PermissionsModel? = null,
    override val environmentData: EnvironmentDataModel,
    val installedApplications: List<ApplicationModel>,
    val scanPart: ScanPart,
) : BaseEventModel() {

    /**
     * Equality is checked property by property, and the list comparison follows element order, so
     * the same applications in a different order are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstalledApplicationListEventModel) return false
        if (structVersion != other.structVersion) return false
        if (eventDateTime != other.eventDateTime) return false
        if (serverEventDateTime != other.serverEventDateTime) return false
        if (permissions != other.permissions) return false
        if (environmentData != other.environmentData) return false
        if (installedApplications != other.installedApplications) return false
        if (scanPart != other.scanPart) return false
        return true
    }

    /**
     * Folds the same seven properties with the usual multiply-by-31 step, and a null property adds
     * 0, so equal objects always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = structVersion
        result = 31 * result + eventDateTime.hashCode()
        result = 31 * result + (serverEventDateTime?.hashCode() ?: 0)
        result = 31 * result + (permissions?.hashCode() ?: 0)
        result = 31 * result + environmentData.hashCode()
        result = 31 * result + installedApplications.hashCode()
        result = 31 * result + scanPart.hashCode()
        return result
    }

    override fun toString(): String {
        return "InstalledApplicationListEventModel(structVersion=$structVersion, eventDateTime=$eventDateTime, serverEventDateTime=$serverEventDateTime, permissions=$permissions, environmentData=$environmentData, installedApplications=$installedApplications, scanPart=$scanPart)"
    }
}
