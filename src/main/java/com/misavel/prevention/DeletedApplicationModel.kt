package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents a deleted application.
 *
 * @property packageName The package name associated with the application.
 * @property appVersion The version of the application.
 */
@Serializable
@SerialName("com.misavel.prevention.mobile_kit.domain.event.models.DeletedApplicationModel")
class DeletedApplicationModel(
    val packageName: String,
    val appVersion: String
) {
    /**
     * Equality compares both fields by value, so two records of the same package and version
     * compare equal even as separate instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeletedApplicationModel) return false
        if (this.packageName != other.packageName) return false
        if (this.appVersion != other.appVersion) return false
        return true
    }

    /**
     * Hashes the same two fields that equals compares, so equal models always share a hash code.
     */
    override fun hashCode(): Int {
        return 31 * packageName.hashCode() + appVersion.hashCode()
    }

    override fun toString(): String {
        return "DeletedApplicationModel(packageName=$packageName, appVersion=$appVersion)"
    }
}
