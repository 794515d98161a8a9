package ru.valvoro.ctc_android_adsdk.view

val jsNsVpaidView = "androidVpaidView"

/**
 * Version shapes with single-digit parts, such as 2.0 or 2.0.0.
 */
val validVpaidVersions: List<Regex> = listOf(
    Regex("\\d\\.\\d"),
    Regex("\\d\\.\\d\\.\\d")
)
val vpaidJsVar = "window.vpaidAd"
