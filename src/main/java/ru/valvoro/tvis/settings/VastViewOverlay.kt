/*
 * Contract for a custom VAST playback overlay: its methods receive the counter, texts and state
 * flags, getView returns the view to show, and user actions go to the listener that was set.
 */
package ru.valvoro.tvis.settings

import android.view.View

interface VastViewOverlay {
    fun setActionListener(listener: VastViewOverlayListener?)

    fun updateCounter(current: Double, total: Double)
    fun adTitleText(titleText: String?)
    fun adLinkText(linkText: String?)

    fun canSkip(canSkip: Boolean)
    fun canGoto(canGoto: Boolean)
    fun canClose(canClose: Boolean)

    fun isPlaying(isPlaying: Boolean)
    fun isLoading(isLoading: Boolean)
    fun isInteractive(isInteractive: Boolean)

    fun getView(): View
}
