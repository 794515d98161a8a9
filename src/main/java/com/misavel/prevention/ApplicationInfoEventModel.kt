package com.misavel.prevention

internal class ApplicationInfoEventModel(
    md5: String,
    override val structVersion: Int,
    override val commonParameters: CommonParameters,
) : BaseEventJob<ApplicationInfoEvent>(structVersion, commonParameters) {
    override val eventName = "ApplicationInfoEvent"
    override val version = 1

    /**
     * Built when the job is constructed, so the event time and environment data reflect that
     * moment.
     */
    override val payload = ApplicationInfoEvent(
        version,
        eventDateTime(),
        serverEventDateTime(),
        permissions(),
        environmentData(),
        md5
    )
    override var sent = false
}
