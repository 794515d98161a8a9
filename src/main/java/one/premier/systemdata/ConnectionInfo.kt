/*
 * Holds two flags telling whether the device is on Wi-Fi or mobile data.
 */
package one.premier.systemdata

data class ConnectionInfo(val isWifiConnected: Boolean, val isMobileConnected: Boolean)
