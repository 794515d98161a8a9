/*
 * Holds an ExternalConfig with a timestamp string for kotlinx serialization, under a fixed serial
 * name.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding requires config, but timestamp may be absent from the input.
 */
@Serializable
@SerialName("com.misavel.prevention.mobile_kit.data.config.ExternalConfigModel")
data class ExternalConfigModel(
    val config: ExternalConfig,
    val timestamp: String = ""
)
