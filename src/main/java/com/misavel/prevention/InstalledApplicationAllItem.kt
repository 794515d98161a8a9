package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class serial name and these keys form the wire format; renaming Kotlin properties leaves
 * encoded output unchanged.
 */
@Serializable
@SerialName("com.misavel.prevention.mobile_kit.domain.event.installedapplicationall.InstalledApplicationAllItem")
internal data class InstalledApplicationAllItem(
    @SerialName("package_name")
    val packageName: String,
    val version: String,
    @SerialName("installation_timestamp")
    val installationTimestamp: Long,
    @SerialName("lastUpdate_timestamp")
    val lastUpdateTimestamp: Long,
)
