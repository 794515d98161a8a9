/*
 * Internal record of one SIM subscription's identifiers, carrier, country codes, state and roaming
 * flag.
 */
package com.misavel.prevention

internal data class SimData(
    val subscriptionId: Int,
    val countryIso: String,
    val displayName: String,
    val iccId: String,
    val carrierName: String,
    val mcc: Int,
    val mnc: Int,
    val simState: Int,
    val roamingStatus: Boolean
)
