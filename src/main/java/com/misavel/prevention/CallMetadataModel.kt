/*
 * Serializable model holding a call time as a Long, written under a fixed serial name instead of
 * its class's own name.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.misavel.prevention.mobile_kit.domain.event.models.CallMetadataModel")
data class CallMetadataModel(val callDateTime: Long)
