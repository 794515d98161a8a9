/*
 * Holds three string values describing a device, with data-class equality and copy.
 */
package ru.ralveto.sdk.lite.objects

internal data class KfpDeviceInfo(
    val device: String,
    val vn: String,
    val os: String,
)
