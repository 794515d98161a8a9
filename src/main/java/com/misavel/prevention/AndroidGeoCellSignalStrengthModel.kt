/*
 * Carries optional cell signal readings; because every field defaults to null, decoding accepts
 * payloads that omit any of them.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under polymorphic serialization, this serial name identifies the type, not the Kotlin package.
 */
@Serializable
@SerialName("com.misavel.prevention.mobile_kit.domain.event.models.AndroidGeoCellSignalStrengthModel")
data class AndroidGeoCellSignalStrengthModel(
    val asuLevel: Int? = null,
    val cqi: Int? = null,
    val rssi: Int? = null,
    val rsrp: Int? = null,
    val rsrq: Int? = null,
    val rssnr: Int? = null,
    val dbm: Int? = null,
    val level: Int? = null,
    val timingAdvance: Int? = null,
) {

    companion object
}
