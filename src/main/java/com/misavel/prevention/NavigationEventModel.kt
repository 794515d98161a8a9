package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name, not the class name, is what identifies this subtype when BaseEvent is
 * serialized polymorphically.
 */
@Serializable
@SerialName("UINavigationEvent")
internal data class NavigationEventModel(
    override val structVersion: Int,
    override val eventDateTime: String,
    override val serverEventDateTime: String? = null,
    override val permissions: Permissions? = null,
    override val environmentData: EnvironmentData2,
    internal val navigationPoint: String
) : BaseEvent() {
    override fun toString(): String =
        "UINavigationEventModel(structVersion=$structVersion, eventDateTime=$eventDateTime, " +
            "serverEventDateTime=$serverEventDateTime, permissions=$permissions, " +
            "environmentData=$environmentData, navigationPoint=$navigationPoint)"
}
