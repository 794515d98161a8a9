/*
 * Builds a VPN event. The constructor hands the id and common parameters to BaseEvent3. The init
 * block then combines the type id, the inherited dates, permissions and environment data, and the
 * VPN transport flag into a VpnEventModel.
 */
package com.misavel.prevention

internal class VpnEvent(
    transportVpn: Boolean,
    private val eventId: Int,
    private val commonParameters: CommonParameters
) : BaseEvent3(
    eventId = eventId,
    commonParameters = commonParameters
) {

    override val event: VpnEventModel

    override fun getCommonParameters(): CommonParameters {
        return commonParameters
    }

    override fun getEventId(): Int {
        return eventId
    }

    private val _eventName = "VPNEvent"
    override fun getEventName(): String {
        return _eventName
    }

    /**
     * Starts false, so isEnabled reports false until a caller sets this.
     */
    var enabled = false

    override fun isEnabled(): Boolean {
        return enabled
    }

    /**
     * Declared above init, so it already holds 1 when the model is built there.
     */
    private val typeId = 1

    fun getTypeId(): Int {
        return typeId
    }

    init {
        event = VpnEventModel(
            typeId = typeId,
            eventDateTime = eventDateTime,
            serverEventDateTime = serverEventDateTime,
            permissions = permissions,
            environmentData = environmentData,
            transportVpn = transportVpn
        )
    }
}
