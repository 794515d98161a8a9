package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name tags this BaseEventModel subtype, so renaming it breaks decoding. Fields with
 * defaults may be absent.
 */
@SerialName("IOSCallInfoEvent")
@Serializable
internal data class IosCallInfoEventModel(
    override val structVersion: Int,
    override val eventDateTime: String,
    override val serverEventDateTime: String? = null,
    override val permissions: PermissionsModel? = null,
    override val environmentData: EnvironmentDataModel,
    val stage: Int,
    val changedCall: IosCallModel? = null,
    val calls: List<IosCallModel>
) : BaseEventModel()
