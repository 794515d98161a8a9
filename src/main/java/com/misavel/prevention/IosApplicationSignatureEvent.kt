/*
 * Event type holding optional application signatures alongside the common event fields it
 * overrides from BaseEvent4.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serialized type name is IOSApplicationSignatureEvent, not the Kotlin class name.
 */
@Serializable
@SerialName("IOSApplicationSignatureEvent")
internal class IosApplicationSignatureEvent(
    override val structVersion: Int,
    override val eventDateTime: String,
    override val serverEventDateTime: String? = null,
    override val permissions: Permissions? = null,
    override val environmentData: EnvironmentData2,
    val applicationSignatures: List<SignatureInfo>? = null
) : BaseEvent4()
