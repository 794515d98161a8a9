/*
 * Lists the three ad break kinds that NskSettings can carry.
 */
package ru.valvoro.ctc_android_adsdk.nsk

enum class AdType {
    PREROLL, MIDROLL, PAUSEROLL
}
