/*
 * Two device kinds, converted to the ad library's DeviceType by deviceTypeMapper.
 */
package ru.valvoro.ctc_android_adsdk.nsk

sealed class NskDeviceType {
    object Mobile : NskDeviceType()
    object Tv : NskDeviceType()
}
