/*
 * Serializable screen size, scale and mode data in which every field defaults to null, so missing
 * keys decode. SerialName fixes the type name written when serialized.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.misavel.prevention.mobile_kit.domain.event.models.ScreenSettingsModel")
internal data class ScreenSettingsModel(
    val sizeInPoints: SizeInPointsModel? = null,
    val sizeInPixels: SizeInPixelsModel? = null,
    val nativeScaleFactor: Double? = null,
    val scaleFactor: Double? = null,
    val amountOfScreens: Int? = null,
    val isScreenMirrored: Boolean? = null,
    val availableModes: List<ScreenModeModel>? = null
)
