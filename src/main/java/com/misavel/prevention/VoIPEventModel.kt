/*
 * Builds a VoIP event: the VoIPEventModel wrapper holds category and common parameters and, at
 * construction, copies the base class's timestamps, permissions, environment data and the given
 * voipCall into one serializable VoipEventModel payload.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * model for sending VoIP event
 */
class VoIPEventModel(
    voipCall: Int,
    private val category: Int,
    private val commonParameters: CommonParameters
) : BaseEvent3(category, commonParameters) {
    /**
     * Must stay above event so the payload receives 1 rather than the uninitialized 0.
     */
    val version = 1
    private val eventName = "VoIPEvent"
    private var enabled = false
    private val event: BaseEvent4 =
        VoipEventModel(
            version,
            getEventDateTime(),
            getServerEventDateTime(),
            getPermissions(),
            getEnvironmentData(),
            voipCall
        )

    override fun getCommonParameters(): CommonParameters {
        return commonParameters
    }

    override fun getCategory(): Int {
        return category
    }

    override fun getEvent(): BaseEvent4 {
        return event
    }

    override fun getEventName(): String {
        return eventName
    }

    override fun isEnabled(): Boolean {
        return enabled
    }
}

/**
 * Differs from the wrapper class above only by letter case; this is the payload that getEvent
 * returns.
 */
@Serializable
@SerialName("VoIPEvent")
internal data class VoipEventModel(
    val structVersion: Int,
    val eventDateTime: String,
    val serverEventDateTime: String? = null,
    val permissions: PermissionsData? = null,
    val environmentData: EnvironmentData2,
    val voipCall: Int,
) : BaseEvent4()
