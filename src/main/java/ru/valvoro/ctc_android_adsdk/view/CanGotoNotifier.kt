/*
 * Passes the canGoto flag to the view's overlay, if it has one.
 */
package ru.valvoro.ctc_android_adsdk.view

internal class CanGotoNotifier(
    private val view: VASTVideoView,
    private val canGoto: Boolean,
) {
    suspend fun run() {
        view.vastViewOverlay?.canGoto(canGoto)
    }
}
