/*
 * Defines a custom control layer drawn over VAST playback. The player takes its view, pushes
 * progress and state flags into it through the setters, and gets user actions back through the
 * listener set with setActionListener.
 */
package ru.valvoro.ctc_android_adsdk.adSettings

import android.view.View

interface VastViewOverlay {
    val view: View
    fun setActionListener(listener: VastViewOverlayListener?)
    fun updateCounter(current: Double, total: Double)
    fun adTitleText(titleText: String?)
    fun adLinkText(linkText: String?)
    fun isLoading(isLoading: Boolean)
    fun isPlaying(isPlaying: Boolean)
    fun canSkip(canSkip: Boolean)
    fun canClose(canClose: Boolean)
    fun canGoto(canGoto: Boolean)
    fun isInteractive(isInteractive: Boolean)
    fun setTuneMenu(show: Boolean, token: String, advertiserInfo: String)
}
