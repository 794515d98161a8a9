/*
 * Serializable record of three optional call-listener states, for incoming, off-hook and ended,
 * each null when absent.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName below fixes the serialized type name.
 */
@Serializable
@SerialName("com.misavel.prevention.mobile_kit.domain.event.models.WhoCallsCallListenerModel")
internal data class WhoCallsCallListenerModel(
    val onIncomingCall: WhoCallsCallListenerStateModel? = null,
    val onIncomingCallOffhook: WhoCallsCallListenerStateModel? = null,
    val onIncomingCallEnded: WhoCallsCallListenerStateModel? = null
)
