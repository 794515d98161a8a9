/*
 * Serializable SIM carrier record in which every field is nullable and defaults to null.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName below fixes the serialized type name, and the VoIP flag is written under the key
 * carrierAllowsVOIP.
 */
@Serializable
@SerialName("com.misavel.prevention.mobile_kit.domain.event.models.SimCardsModel")
internal data class SimCardsModel(
    val carrierName: String? = null,
    val carrierIsoCountryCode: String? = null,
    val carrierMobileCountryCode: String? = null,
    val carrierMobileNetworkCode: String? = null,
    @SerialName("carrierAllowsVOIP")
    val carrierAllowsVoip: Boolean? = null
)
