/*
 * Serializable event model that records Touch ID availability, enabled state and whether it
 * changed, alongside the shared base event fields.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name, not the Kotlin class name, identifies this type in serialized data; the three
 * nullable Touch ID flags default to null, so they may be absent when decoding.
 */
@Serializable
@SerialName("TouchIdChangedEvent")
internal class TouchIdChangedEvent(
    override val structVersion: Int,

    override val eventDateTime: String,

    override val serverEventDateTime: String? = null,

    override val permissions: PermissionsModel? = null,

    override val environmentData: EnvironmentDataModel,

    val touchIdAvailable: Boolean? = null,

    val touchIdEnabled: Boolean? = null,

    val touchIdChanged: Boolean? = null,

    ) : BaseEventModel()
