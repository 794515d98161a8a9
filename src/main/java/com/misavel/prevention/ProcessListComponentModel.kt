/*
 * Serializable package and class name pair whose fixed serial name stays the same if the Kotlin
 * class moves.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.misavel.prevention.mobile_kit.domain.event.models.ProcessListComponentModel")
data class ProcessListComponentModel(
    val pkg: String,
    val cls: String,
)
