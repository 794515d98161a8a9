package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serial name CallInfoEvent tags this BaseEventModel subclass when encoded polymorphically; callInfo
 * uses key "call".
 */
@SerialName("CallInfoEvent")
@Serializable
internal data class CallInfoEventModel (
    override val structVersion: Int,
    override val eventDateTime: String,
    override val serverEventDateTime: String? = null,
    override val permissions: PermissionsModel? = null,
    override val environmentData: EnvironmentDataModel,
    @SerialName("call")
    val callInfo: CallInfoModel
) : BaseEventModel()
