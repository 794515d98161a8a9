/*
 * Builds the application-info event. The model takes an MD5 string and the shared parameters, and
 * at construction it packs them into a serializable ApplicationInfoEvent together with the
 * base-class timestamp, permission and environment data.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

internal class ApplicationInfoEventModel(
    md5: String,
    override val structVersion: Int,
    override val commonParameters: CommonParameters,
) : BaseEventJob<ApplicationInfoEvent>(structVersion, commonParameters) {
    override val eventName = "ApplicationInfoEvent"
    /**
     * This is declared before payload, so the payload initializer reads 1. If it were moved below
     * payload, it would be read while still 0.
     */
    override val version = 1

    /**
     * This is evaluated once, during construction, so the timestamps are those of when the model
     * was created.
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

@Serializable
@SerialName("ApplicationInfoEvent")
internal data class ApplicationInfoEvent (
    override val structVersion: Int,
    override val eventDateTime: String,
    override val serverEventDateTime: String? = null,
    override val permissions: Permissions? = null,
    override val environmentData: EnvironmentData2,
    val applicationMd5: String,
) : BaseEvent4()
