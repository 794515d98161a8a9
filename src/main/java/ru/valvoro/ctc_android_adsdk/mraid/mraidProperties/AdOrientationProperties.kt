/*
 * Lists the orientation values an ad may request: none, portrait or landscape.
 */
package ru.valvoro.ctc_android_adsdk.mraid.mraidProperties

enum class AdOrientationProperties {
    none,
    portrait,
    landscape
}
