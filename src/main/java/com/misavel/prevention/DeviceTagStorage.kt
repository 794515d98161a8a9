/*
 * Keeps a device tag in memory and in Settings under one key, writing to both on set and loading
 * lazily on get.
 */
package com.misavel.prevention

import com.russhwolf.settings.Settings

internal class DeviceTagStorage constructor(
    private val settings: Settings,
) : DeviceTagHolder {
    private var deviceTag: String = ""

    override fun setDeviceTag(tag: String) {
        deviceTag = tag
        settings.putString(DEVICE_TAG_KEY, tag)
    }

    override fun getDeviceTag(): String {
        // While the cached tag is empty, each get reads Settings again.
        if (deviceTag.isEmpty()) {
            deviceTag = settings.getString(DEVICE_TAG_KEY, deviceTag)
        }
        return deviceTag
    }

    private companion object {
        private const val DEVICE_TAG_KEY = "a00"
    }
}
