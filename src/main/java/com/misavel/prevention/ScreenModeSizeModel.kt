/*
 * Serializable pair of optional screen dimensions; because each defaults to null, a payload
 * missing either field still decodes.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.misavel.prevention.mobile_kit.domain.event.models.ScreenModeSizeModel")
data class ScreenModeSizeModel(
    val width: Double? = null,
    val height: Double? = null
)
