/*
 * A serializable device event that carries the shared base event fields plus several check
 * results: image lists and boolean flags, each optional and null by default.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("DeviceJailbreakEvent")
internal class JailbreakEvent(
    override val structVersion: Int,
    override val eventDateTime: String,
    override val serverEventDateTime: String? = null,
    override val permissions: PermissionsModel? = null,
    override val environmentData: EnvironmentDataModel,
    val currentImages: List<ImagesModel>? = null,
    val cydiaCheck: Boolean? = null,
    val onloadImages: List<ImagesModel>? = null,
    val systemFunctionCall: Boolean? = null,
    val writePermissionsInBundle: Boolean? = null,
): BaseEventModel()
