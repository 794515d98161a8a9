/*
 * Builds a session id event of type 1. Its payload pairs the id with the event id, date-time,
 * environment data and permissions taken from BaseEvent3.
 */
package com.misavel.prevention

class SessionIdEvent(
    private val sessionId: String,
    override val eventNumber: Int,
    override val commonParameters: CommonParameters
) : BaseEvent3(eventNumber, commonParameters) {

    override val eventName = "SessionIdEvent"
    val eventType = 1
    override val payload = SessionIdPayload(
        eventType = eventType,
        eventNumber = eventId,
        timestamp = eventDateTime,
        environmentData = environmentData,
        permissions = permissions,
        sessionId = sessionId
    )

    /**
     * Starts as false and is a var, so it can be changed after the event is created.
     */
    override var sent = false
}
