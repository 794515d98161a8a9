/*
 * Serializable wrapper that holds one environment data model under a fixed serial name.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.misavel.prevention.mobile_kit.data.devicetag.SecureDeviceTagModel")
data class SecureDeviceTagModel(
    val environmentData: EnvironmentDataModel
)
