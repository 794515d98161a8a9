/*
 * Serializable call state in which every field defaults to null, so missing keys decode.
 * SerialName sets its serialized type name.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.misavel.prevention.mobile_kit.domain.event.models.IosCallModel")
data class IosCallModel(
    val uuid: String? = null,
    val isOutgoing: Boolean? = null,
    val hasConnected: Boolean? = null,
    val hasEnded: Boolean? = null,
    val isOnHold: Boolean? = null
)
