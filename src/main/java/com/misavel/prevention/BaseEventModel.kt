/*
 * Sealed, serializable root for event bodies, whose fixed serial name is used as the polymorphic
 * type name. Every subclass must supply these version, timestamp and environment fields.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.misavel.prevention.mobile_kit.domain.event.models.BaseEventModel")
internal sealed class BaseEventModel {
    abstract val structVersion: Int
    abstract val eventDateTime: String
    abstract val serverEventDateTime: String?
    abstract val permissions: PermissionsModel?
    abstract val environmentData: EnvironmentDataModel
}
