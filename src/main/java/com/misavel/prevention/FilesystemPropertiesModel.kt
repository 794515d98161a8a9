/*
 * Serializable filesystem size and free values, each nullable and defaulting to null when absent.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.misavel.prevention.mobile_kit.domain.event.models.FilesystemPropertiesModel")
data class FilesystemPropertiesModel(val size: Long? = null, val free: Long? = null)
