/*
 * Enumerates the MRAID container states: loading, default_, expanded, resized and hidden.
 */
package ru.valvoro.ctc_android_adsdk.mraid.mraidProperties

enum class MraidState {
    loading,
    default_,
    expanded,
    resized,
    hidden,
}
