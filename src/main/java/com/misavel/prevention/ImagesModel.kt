/*
 * A serializable image entry whose path and vmaddr are both optional and stay null when absent.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.misavel.prevention.mobile_kit.domain.event.models.ImagesModel")
data class ImagesModel(
    val path: String? = null,
    val vmaddr: Long? = null,
)
