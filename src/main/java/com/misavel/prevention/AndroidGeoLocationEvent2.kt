/*
 * Describes the serialized payload of a geolocation event. It requires a location, the event time
 * and environment data. Server time, permissions, cell info and Wi-Fi scan results may be omitted
 * and default to null.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization identifies this class by the name AndroidGeoLocationEvent rather than by
 * its class name.
 */
@SerialName("AndroidGeoLocationEvent")
@Serializable
internal class AndroidGeoLocationEvent2(
    override val structVersion: Int,
    override val eventDateTime: String,
    override val serverEventDateTime: String? = null,
    override val permissions: Permissions? = null,
    override val environmentData: EnvironmentData2,
    val location: GeoLocationModel,
    val cellInfo: AndroidGeoCellInfoModel? = null,
    val wifiScanResult: WifiScanData? = null,
) : BaseEvent4()
