/*
 * Tells a go-to action whether it comes from the Label or from Fullscreen.
 */
package ru.valvoro.ctc_android_adsdk.adSettings

enum class VastViewGoToContext {
    Label, Fullscreen
}
