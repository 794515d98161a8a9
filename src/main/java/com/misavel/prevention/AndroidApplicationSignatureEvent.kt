/*
 * A serializable event record that carries a list of application signatures and optional
 * permissions alongside the event fields it overrides from BaseEvent4.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * serverEventDateTime and permissions default to null, so decoded input may leave them out; every
 * other field has no default and must be present.
 */
@SerialName("AndroidApplicationSignatureEvent")
@Serializable
internal data class AndroidApplicationSignatureEvent(
    override val structVersion: Int,
    override val eventDateTime: String,
    override val serverEventDateTime: String? = null,
    val permissions: Permissions? = null,
    override val environmentData: EnvironmentData2,
    val applicationSignatures: List<ApplicationSignatureModel>
) : BaseEvent4() {

    // The string form uses the model's name.
    override fun toString(): String =
        "AndroidApplicationSignatureEventModel(structVersion=$structVersion, eventDateTime=$eventDateTime, " +
            "serverEventDateTime=$serverEventDateTime, permissions=$permissions, " +
            "environmentData=$environmentData, applicationSignatures=$applicationSignatures)"
}
