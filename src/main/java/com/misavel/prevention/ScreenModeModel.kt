/*
 * Serializable screen mode with an optional size and pixel aspect ratio, both defaulting to null.
 * SerialName fixes the type name used when the model is serialized.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.misavel.prevention.mobile_kit.domain.event.models.ScreenModeModel")
data class ScreenModeModel(
    val size: ScreenModeSizeModel? = null,
    val pixelAspectRatio: Double? = null,
)
