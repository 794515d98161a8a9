/*
 * Serializable event carrying a screenshot flag plus the shared event fields it overrides from
 * BaseEventModel.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName keeps the serialized type name fixed even if the class is renamed.
 */
@Serializable
@SerialName("AndroidScreenshotEvent")
internal class AndroidScreenshotEvent(
    override val structVersion: Int,
    override val eventDateTime: String,
    override val serverEventDateTime: String? = null,
    override val permissions: PermissionsModel? = null,
    override val environmentData: EnvironmentDataModel,
    val screenshot: Boolean
): BaseEventModel()
