package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every check field defaults to null, so a check that produced no result stays null instead of
 * reading as false.
 */
@Serializable
@SerialName("DeviceJailbreakEvent")
class JailbreakEvent(
    override val structVersion: Int,
    override val eventDateTime: String,
    override val serverEventDateTime: String? = null,
    override val permissions: Permissions? = null,
    override val environmentData: EnvironmentData,
    val currentImages: List<ImagesModel>? = null,
    val cydiaCheck: Boolean? = null,
    val onloadImages: List<ImagesModel>? = null,
    val systemFunctionCall: Boolean? = null,
    val writePermissionsInBundle: Boolean? = null,
): BaseEvent()
