/*
 * Serializable event model that bundles an event's version, timestamps, optional permissions,
 * environment data and three Android property groups on top of BaseEventModel. equals and hashCode
 * cover the same eight fields in the same order, so equal instances always hash alike, and
 * toString prints every field.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("AndroidPropertiesEvent")
internal class AndroidPropertiesEvent2(
    override val structVersion: Int,
    override val eventDateTime: String,
    override val serverEventDateTime: String? = null,
    override val permissions: PermissionsModel? = null,
    override val environmentData: EnvironmentDataModel,
    val globalProperties: AndroidPropertiesGlobalModel,
    val securityProperties: AndroidPropertiesSecurityModel,
    val systemProperties: AndroidSettingsModel,
) : BaseEventModel() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so only exact AndroidPropertiesEvent2 instances get past this check;
        // nullable fields compare equal when both are null.
        if (other !is AndroidPropertiesEvent2)
        {
            return false
        }
        val that = other
        if (structVersion != that.structVersion) {
            return false
        }
        if (eventDateTime != that.eventDateTime) {
            return false
        }
        if (serverEventDateTime != that.serverEventDateTime) {
            return false
        }
        if (permissions != that.permissions) {
            return false
        }
        if (environmentData != that.environmentData) return false
        if (globalProperties != that.globalProperties) return false
        if (securityProperties != that.securityProperties) return false
        return if (systemProperties != that.systemProperties) false else true
    }

    override fun hashCode(): Int {
        var result: Int
        // Fields fold in with multiplier 31 and null fields add 0. For example, structVersion 2
        // gives 62 plus the eventDateTime hash, and Int overflow simply wraps.
        result = structVersion * 31 + eventDateTime.hashCode()
        result = result * 31 + (serverEventDateTime?.hashCode() ?: 0)
        result = result * 31 + (permissions?.hashCode() ?: 0)
        result = result * 31 + environmentData.hashCode()
        result = result * 31 + globalProperties.hashCode()
        result = result * 31 + securityProperties.hashCode()
        result = result * 31 + systemProperties.hashCode()
        return result
    }

    override fun toString(): String {
        return "AndroidPropertiesEventModel(" +
            "structVersion=" + structVersion + ", " +
            "eventDateTime=" + eventDateTime + ", " +
            "serverEventDateTime=" + serverEventDateTime + ", " +
            "permissions=" + permissions + ", " +
            "environmentData=" + environmentData + ", " +
            "globalProperties=" + globalProperties + ", " +
            "securityProperties=" + securityProperties + ", " +
            "systemProperties=" + systemProperties + ")"
    }


}
