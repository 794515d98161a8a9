/*
 * Holds one device location snapshot for kotlinx serialization: coordinates, precision, radio
 * states and roaming, each nullable and defaulting to null.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name, not the class name, identifies this type when encoded.
 */
@Serializable
@SerialName("com.misavel.prevention.mobile_kit.domain.event.models.AndroidGeoLocationMobileLocationModel")
data class GeoLocationModel(
    val latitude: Double? = null,
    val longitude: Double? = null,
    val precision: Float? = null,
    val gprsEnabled: Boolean? = null,
    val gpsEnabled: Boolean? = null,
    val wifiEnabled: Boolean? = null,
    val isSimInRoaming: Boolean? = null
) {
    /**
     * Output is labelled with that serial type's short name, not GeoLocationModel.
     */
    override fun toString(): String =
        "AndroidGeoLocationMobileLocationModel(latitude=" + latitude + ", longitude=" + longitude +
            ", precision=" + precision + ", gprsEnabled=" + gprsEnabled + ", gpsEnabled=" + gpsEnabled +
            ", wifiEnabled=" + wifiEnabled + ", isSimInRoaming=" + isSimInRoaming + ")"
}
