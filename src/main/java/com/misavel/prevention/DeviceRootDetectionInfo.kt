/*
 * Holds the outcome of several root and hooking checks together with an array of system
 * environment strings. equals and hashCode are written by hand so that the array is compared by
 * content.
 */
package com.misavel.prevention

internal data class DeviceRootDetectionInfo(
    val isSystemFunctionCallResult: Boolean,
    val isSuFileAccessible: Boolean,
    val isMountLogsContainMagisk: Boolean,
    val hasXposedPackage: Boolean,
    val isAdbEnabled: Boolean,
    val hasRuntimeXposed: Boolean,
    val hasRuntimeFrida: Boolean,
    val isZygoteForked: Boolean,
    val systemEnvironment: Array<String>
) {
    /**
     * Equal only for the same exact class with all eight flags matching and environment arrays
     * holding the same strings in the same order; a data class would compare the array by
     * reference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DeviceRootDetectionInfo

        if (isSystemFunctionCallResult != other.isSystemFunctionCallResult) return false
        if (isSuFileAccessible != other.isSuFileAccessible) return false
        if (isMountLogsContainMagisk != other.isMountLogsContainMagisk) return false
        if (hasXposedPackage != other.hasXposedPackage) return false
        if (isAdbEnabled != other.isAdbEnabled) return false
        if (hasRuntimeXposed != other.hasRuntimeXposed) return false
        if (hasRuntimeFrida != other.hasRuntimeFrida) return false
        if (isZygoteForked != other.isZygoteForked) return false
        if (!systemEnvironment.contentEquals(other.systemEnvironment)) return false

        return true
    }

    /**
     * Folds the fields with the 31 multiplier in the same order as equals, hashing the array by
     * content, so instances that are equal also hash alike.
     */
    override fun hashCode(): Int {
        var result = isSystemFunctionCallResult.hashCode()
        result = 31 * result + isSuFileAccessible.hashCode()
        result = 31 * result + isMountLogsContainMagisk.hashCode()
        result = 31 * result + hasXposedPackage.hashCode()
        result = 31 * result + isAdbEnabled.hashCode()
        result = 31 * result + hasRuntimeXposed.hashCode()
        result = 31 * result + hasRuntimeFrida.hashCode()
        result = 31 * result + isZygoteForked.hashCode()
        result = 31 * result + systemEnvironment.contentHashCode()
        return result
    }
}
