/*
 * Names the two MRAID placement kinds, interstitial and inline.
 */
package ru.valvoro.ctc_android_adsdk.mraid.mraidProperties

enum class PlacementType {
    interstitial,
    inline,
}
