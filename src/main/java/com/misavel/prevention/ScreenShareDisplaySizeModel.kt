/*
 * Serializable pair of display width and height, both required, serialized under an explicit
 * SerialName instead of the class name.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.misavel.prevention.mobile_kit.domain.event.models.ScreenShareDisplaySizeModel")
data class ScreenShareDisplaySizeModel(
    val displayWidth: Int,
    val displayHeight: Int,
)
