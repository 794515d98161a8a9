/*
 * Serializable record of an installed app's package name, version and two timestamps, all stored
 * as strings. Its serial name and its toString both use a name other than the class name.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.misavel.prevention.mobile_kit.domain.event.models.InstalledApplicationModel")
public data class ApplicationModel(
    public val packageName: String,
    public val appVersion: String,
    public val installationTimestamp: String,
    public val lastUpdateTimestamp: String,
) {
    override fun toString(): String {
        return "InstalledApplicationModel(packageName=$packageName, appVersion=$appVersion, installationTimestamp=$installationTimestamp, lastUpdateTimestamp=$lastUpdateTimestamp)"
    }
}
