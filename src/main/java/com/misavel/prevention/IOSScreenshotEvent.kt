/*
 * Declares a serializable event that reports whether a screenshot was detected, along with the
 * shared event fields from BaseEventModel.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name sets the type discriminator written for this class in polymorphic serialization,
 * so renaming the Kotlin class does not change the encoded form.
 */
@Serializable
@SerialName("IOSScreenshotEvent")
internal class IOSScreenshotEvent(
    override val structVersion: Int,
    override val eventDateTime: String,
    override val serverEventDateTime: String? = null,
    @Serializable(with = PermissionsSerializer::class)
    override val permissions: PermissionsModel? = null,
    override val environmentData: EnvironmentDataModel,
    val screenshot: Boolean
) : BaseEventModel()
