/*
 * Holds one root-detection event as serializable data: the shared event fields overridden from
 * BaseEventModel, eight boolean check outcomes and an array of environment strings.
 * kotlinx.serialization encodes it under the serial name declared below. Kotlin arrays use
 * identity for equals, hashCode and toString, so all three are written by hand to treat the array
 * by content. That keeps two instances built from the same values equal and equally hashed.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name, not the Kotlin class name, is what kotlinx.serialization writes as this type's
 * name, for example as the type discriminator in polymorphic output, so renaming the class leaves
 * the encoded form unchanged.
 */
@Serializable
@SerialName("DeviceRootDetectionEvent")
internal class DeviceRootDetectionEventModel(
    override val structVersion: Int,
    override val eventDateTime: String,
    override val serverEventDateTime: String? = null,
    override val permissions: PermissionsModel? = null,
    override val environmentData: EnvironmentDataModel,
    val systemFunctionCallResult: Boolean,
    val suFileAccessible: Boolean,
    val mountLogsContainMagisk: Boolean,
    val hasXposedPackage: Boolean,
    val adbEnabled: Boolean,
    val runtimeXposed: Boolean,
    val runtimeFrida: Boolean,
    val forkZygote: Boolean,
    val systemEnvironment: Array<String>
) : BaseEventModel() {
    /**
     * Checks every constructor property in turn and stops at the first difference; nullable fields
     * count as equal when both sides are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so this admits only other instances of this exact type, which keeps
        // equality symmetric.
        if (other !is DeviceRootDetectionEventModel) return false

        if (structVersion != other.structVersion) return false
        if (eventDateTime != other.eventDateTime) return false
        if (serverEventDateTime != other.serverEventDateTime) return false
        if (permissions != other.permissions) return false
        if (environmentData != other.environmentData) return false
        if (systemFunctionCallResult != other.systemFunctionCallResult) return false
        if (suFileAccessible != other.suFileAccessible) return false
        if (mountLogsContainMagisk != other.mountLogsContainMagisk) return false
        if (hasXposedPackage != other.hasXposedPackage) return false
        if (adbEnabled != other.adbEnabled) return false
        if (runtimeXposed != other.runtimeXposed) return false
        if (runtimeFrida != other.runtimeFrida) return false
        if (forkZygote != other.forkZygote) return false
        // The array is compared by content, matching hashCode and toString
        if (!systemEnvironment.contentEquals(other.systemEnvironment)) return false
        return true
    }

    /**
     * Hashing the array by content agrees with equals: arrays with equal content always
     * have equal content hashes. Each step is 31 * previous + next field; with structVersion 2 and
     * an eventDateTime hash h, the second step gives 62 + h.
     */
    override fun hashCode(): Int {
        // The seed is structVersion itself rather than a constant, and each null optional field
        // below adds 0.
        var result = structVersion
        result = 31 * result + eventDateTime.hashCode()
        result = 31 * result + (serverEventDateTime?.hashCode() ?: 0)
        result = 31 * result + (permissions?.hashCode() ?: 0)
        result = 31 * result + environmentData.hashCode()
        result = 31 * result + systemFunctionCallResult.hashCode()
        result = 31 * result + suFileAccessible.hashCode()
        result = 31 * result + mountLogsContainMagisk.hashCode()
        result = 31 * result + hasXposedPackage.hashCode()
        result = 31 * result + adbEnabled.hashCode()
        result = 31 * result + runtimeXposed.hashCode()
        result = 31 * result + runtimeFrida.hashCode()
        result = 31 * result + forkZygote.hashCode()
        result = 31 * result + systemEnvironment.contentHashCode()
        return result
    }

    /**
     * Prints the array through contentToString, giving something like [A, B], where the default
     * array toString would show only a type tag and identity hash.
     */
    override fun toString(): String {
        return "DeviceRootDetectionEventModel(structVersion=$structVersion, eventDateTime=$eventDateTime, serverEventDateTime=$serverEventDateTime, permissions=$permissions, environmentData=$environmentData, systemFunctionCallResult=$systemFunctionCallResult, suFileAccessible=$suFileAccessible, mountLogsContainMagisk=$mountLogsContainMagisk, hasXposedPackage=$hasXposedPackage, adbEnabled=$adbEnabled, runtimeXposed=$runtimeXposed, runtimeFrida=$runtimeFrida, forkZygote=$forkZygote, systemEnvironment=${systemEnvironment.contentToString()})"
    }
}
