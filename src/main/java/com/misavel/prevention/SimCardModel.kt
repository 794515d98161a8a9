/*
 * Serializable record of one SIM card's subscription, country, carrier, MCC/MNC, ICCID, state and
 * roaming fields.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.misavel.prevention.mobile_kit.domain.event.models.SimCardModel")
data class SimCardModel(
        val subscriptionId: Int,
        val countryIso: String,
        val displayName: String,
        val carrierName: String,
        val mnc: String,
        val iccId: String,
        val mcc: String,
        val simState: Int,
        val roamingStatus: Boolean
)
