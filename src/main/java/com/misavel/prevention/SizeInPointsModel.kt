/*
 * Optional width and height in points, both null by default, serialized under a fixed type name.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.misavel.prevention.mobile_kit.domain.event.models.SizeInPointsModel")
data class SizeInPointsModel(
    val width: Double? = null,
    val height: Double? = null
)
