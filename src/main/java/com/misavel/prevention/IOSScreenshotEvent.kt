package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName value is the polymorphic type tag on the wire. Renaming the class keeps it, but
 * changing the tag breaks decoding.
 */
@Serializable
@SerialName("IOSScreenshotEvent")
class IOSScreenshotEvent(
    override val structVersion: Int,
    override val eventDateTime: String,
    override val serverEventDateTime: String? = null,
    @Serializable(with = PermissionsSerializer::class)
    override val permissions: Permissions? = null,
    override val environmentData: EnvironmentData,
    val screenshot: Boolean
) : BaseEvent()
