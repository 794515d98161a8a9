/*
 * Declares the controls a player exposes for user actions: playback, navigation, activity state
 * and reset.
 */
package ru.valvoro.ctc_android_adsdk.view

import ru.valvoro.ctc_android_adsdk.adSettings.VastViewGoToContext

interface UserPlayerActions {
    fun close()
    fun setActive(active: Boolean)
    fun goto(context: VastViewGoToContext)
    fun skip()
    fun pause()
    fun resume()
    fun isActive(): Boolean
    fun reset()
}
