/*
 * Log event, disabled by default, whose payload is built once at construction from the logs and
 * the event's own fields.
 */
package com.misavel.prevention

class LogDataEvent(
    logs: List<*>,
    override val priority: Int,
    override val commonParameters: CommonParameters
) : BaseEvent3(priority, commonParameters) {
    override val eventName: String
        get() = "LogDataEvent"
    override var enabled: Boolean = false
    val schemaVersion: Int = 1
    /**
     * Initialized after schemaVersion, so it reads 1; moving it above that field would pass 0.
     */
    override val payload = LogDataEventModel(
        schemaVersion,
        eventDateTime,
        serverEventDateTime,
        permissions,
        environmentData,
        logs
    )
}
