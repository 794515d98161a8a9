/*
 * Serializable model of a screen-share change, holding an event type string and a display id.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.misavel.prevention.mobile_kit.domain.event.models.ScreenShareChangesModel")
data class ScreenShareChangesModel(
	val eventType: String,
	val displayId: Int
)
