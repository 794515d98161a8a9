/*
 * Serializable record of four required Boolean flags; none has a default, so every one must be
 * present when decoding.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.misavel.prevention.mobile_kit.domain.event.models.WhoCallsPermissionsModel")
data class WhoCallsPermissionsModel(
    val readCallLog: Boolean,
    val readPhoneState: Boolean,
    val callScreeningService: Boolean,
    val defaultDialerService: Boolean,
)
