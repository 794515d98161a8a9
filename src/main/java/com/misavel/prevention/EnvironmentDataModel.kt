/*
 * Serializable record of the device tag, session, client and product version, written under a
 * fixed serial name.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.misavel.prevention.mobile_kit.data.devicetag.EnvironmentDataModel")
data class EnvironmentDataModel(
    val deviceTag: String,
    val execSessionId: String,
    val clientId: String,
    val productVersion: String
)
