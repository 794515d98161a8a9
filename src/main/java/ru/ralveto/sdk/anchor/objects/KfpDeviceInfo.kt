/*
 * Immutable value holding device, vn and os strings, with generated equality and copy.
 */
package ru.ralveto.sdk.anchor.objects

data class KfpDeviceInfo(
    val device: String,
    val vn: String,
    val os: String
)
