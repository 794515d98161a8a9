/*
 * Holds one installed application's package name, version, last update time and installation time,
 * and compares items by value. Equality holds only when all four fields match. The hash mixes
 * those same four fields, so equal items always hash alike.
 */
package com.misavel.prevention

internal class ApplicationListItem(
    val packageName: String,
    val version: String,
    val lastUpdateTimestamp: Long,
    val installationTimestamp: Long,
) {

    override fun toString(): String {
        return "InstalledApplicationListItem(packageName=$packageName, version=$version, lastUpdateTimestamp=$lastUpdateTimestamp, installationTimestamp=$installationTimestamp)"
    }

    override fun hashCode(): Int {
        var result = packageName.hashCode()
        // Each step multiplies the running hash by 31 before adding the next field, so field order
        // affects the result. Swapping the two timestamps gives a different hash.
        result = 31 * result + version.hashCode()
        result = 31 * result + lastUpdateTimestamp.hashCode()
        result = 31 * result + installationTimestamp.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApplicationListItem) return false

        if (packageName != other.packageName) return false
        if (version != other.version) return false
        if (lastUpdateTimestamp != other.lastUpdateTimestamp) return false
        if (installationTimestamp != other.installationTimestamp) return false

        return true
    }
}
