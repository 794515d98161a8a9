/*
 * Serializable phone number and call state under a fixed serial name, where a missing callState
 * decodes to null.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.misavel.prevention.mobile_kit.domain.event.models.WhoCallsCallListenerStateModel")
internal data class WhoCallsCallListenerStateModel (val phoneNumber: String, val callState: String? = null)
