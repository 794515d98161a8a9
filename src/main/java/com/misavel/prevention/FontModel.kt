/*
 * Serializable font family name and font name list, both nullable and defaulting to null.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.misavel.prevention.mobile_kit.domain.event.models.FontModel")
data class FontModel(val familyName: String? = null, val fontNames: List<String>? = null)
