package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serial name CallInfoEvent tags this BaseEvent subclass when encoded polymorphically; callInfo
 * uses key "call".
 */
@SerialName("CallInfoEvent")
@Serializable
internal data class CallInfoEventModel (
    val structVersion: Int,
    val eventDateTime: String,
    val serverEventDateTime: String? = null,
    val permissions: Permissions? = null,
    val environmentData: EnvironmentData,
    @SerialName("call")
    val callInfo: CallInfoModel
) : BaseEvent()
