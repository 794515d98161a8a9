/*
 * A serializable motion-event record that carries the shared event fields plus the tool type of
 * the input.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialization uses this name instead of the class name, including as the type discriminator when
 * the record is decoded polymorphically.
 */
@SerialName("AndroidRatMotionEvent2")
@Serializable
internal data class MotionEventModel2(
    public override val structVersion: Int,
    public override val eventDateTime: String,
    public override val serverEventDateTime: String? = null,
    public override val permissions: PermissionsModel? = null,
    public override val environmentData: EnvironmentDataModel,
    public val toolType: Int,
) : BaseEventModel() {
    /**
     * The printed label differs from both the class name and the serial name.
     */
    override fun toString(): String =
        "AndroidRatMotionEventModel(structVersion=$structVersion, eventDateTime=$eventDateTime, " +
            "serverEventDateTime=$serverEventDateTime, permissions=$permissions, " +
            "environmentData=$environmentData, toolType=$toolType)"
}
