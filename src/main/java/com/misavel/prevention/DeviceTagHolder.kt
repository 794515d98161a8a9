package com.misavel.prevention

/**
 * Holds the device tag the server gave this installation.
 */
interface DeviceTagHolder {
    fun setDeviceTag(tag: String)

    fun getDeviceTag(): String
}
