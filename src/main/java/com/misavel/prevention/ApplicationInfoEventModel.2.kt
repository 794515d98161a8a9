package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized under the name "ApplicationInfoEvent". The serverEventDateTime and permissions fields
 * may be left out and default to null.
 */
@Serializable
@SerialName("ApplicationInfoEvent")
internal data class ApplicationInfoEventModel (
    override val structVersion: Int,
    override val eventDateTime: String,
    override val serverEventDateTime: String? = null,
    override val permissions: Permissions? = null,
    override val environmentData: EnvironmentData2,
    val applicationMd5: String,
) : BaseEvent4()
