/*
 * Serializable width and height in pixels; either may be null, which is also the default when
 * omitted.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.misavel.prevention.mobile_kit.domain.event.models.SizeInPixelsModel")
internal data class SizeInPixelsModel(
    val width: Double? = null,
    val height: Double? = null
)
