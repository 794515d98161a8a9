/*
 * Serializable description of a display: its name, flag names, validity, id and an optional size.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because displaySize defaults to null, input that lacks it still decodes.
 */
@Serializable
@SerialName("com.misavel.prevention.mobile_kit.domain.event.models.ScreenShareDisplayModel")
internal data class ScreenShareDisplayModel(
    val displayName: String,
    val flags: List<String>,
    val isValid: Boolean,
    val displayId: Int,
    val displaySize: ScreenShareDisplaySizeModel? = null,
)
