package com.misavel.prevention

import android.location.Location

/**
 * The Wi-Fi and GPS flags are never null. Under data class equality, a null list differs from an
 * empty one, and a null flag differs from false.
 */
data class LocationInfo(
    val location: Location?,
    /**
     * List of visiable WiFi networks.
     */
    val wifiScanResults: List<WifiNetworkInfo>?,

    /**
     * List of visiable mobile network cells.
     */
    val cellsInfo: List<CellInfo>?,

    /**
     * true if mobile network (2G/3G/4G/5G) enabled, false overwise
     */
    val isMobileNetworkEnabled: Boolean?,

    /**
     * true if device is "roaming" network, false overwise
     */
    val isInRoaming: Boolean?,

    /**
     * true if Wi-Fi network is enabled, false overwise
     */
    val isWifiNetworkEnabled: Boolean,

    /**
     * true if GPS is enabled, false overwise
     */
    val isGpsEnabled: Boolean,

    /**
     * SSID of current Wi-Fi network
     */
    val currentWifiSsid: String?
)
