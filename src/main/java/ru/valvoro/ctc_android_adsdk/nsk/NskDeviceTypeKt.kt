/*
 * Converts NskDeviceType into the ad library's DeviceType enum.
 */
@file:JvmName("NskDeviceTypeKt")

package ru.valvoro.ctc_android_adsdk.nsk

import nsk.ads.sdk.library.configurator.enums.DeviceType

fun NskDeviceType.deviceTypeMapper(): DeviceType {
    // Anything not Mobile, here only Tv, becomes stb.
    return if (this is NskDeviceType.Mobile) DeviceType.mobile else DeviceType.stb
}
