/*
 * Describes a UI navigation event as one serializable subtype of BaseEventModel. It carries the
 * shared event fields plus the navigation point reached, and both its serialized form and toString
 * use the UINavigation name rather than the class name.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name, not the class name, is what identifies this subtype when BaseEventModel is
 * serialized polymorphically.
 */
@Serializable
@SerialName("UINavigationEvent")
internal data class NavigationEventModel(
    override val structVersion: Int,
    override val eventDateTime: String,
    override val serverEventDateTime: String? = null,
    override val permissions: PermissionsModel? = null,
    override val environmentData: EnvironmentDataModel,
    internal val navigationPoint: String
) : BaseEventModel() {
    /**
     * Written by hand so the printed name matches the serial name instead of the class name.
     */
    override fun toString(): String =
        "UINavigationEventModel(structVersion=$structVersion, eventDateTime=$eventDateTime, " +
            "serverEventDateTime=$serverEventDateTime, permissions=$permissions, " +
            "environmentData=$environmentData, navigationPoint=$navigationPoint)"
}
