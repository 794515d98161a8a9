/*
 * Defines a serializable event that fills the base event's fields and adds an optional iOS
 * location, which defaults to null when absent.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("IOSGeoLocationEvent")
@Serializable
internal class IosGeoLocationEvent(
    override val structVersion: Int,
    override val eventDateTime: String,
    override val serverEventDateTime: String?,
    override val permissions: PermissionsModel?,
    override val environmentData: EnvironmentDataModel,
    val location: IosLocationModel? = null,
) : BaseEventModel()
