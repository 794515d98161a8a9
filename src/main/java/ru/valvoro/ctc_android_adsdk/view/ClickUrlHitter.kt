/*
 * Hands an AddClick extension's value to the view's hitUrl, along with the view's settings and
 * tracking-failure callback.
 */
package ru.valvoro.ctc_android_adsdk.view

import ru.valvoro.models.Extension

internal class ClickUrlHitter(
    private val view: VASTVideoView,
    private val click: Extension.AddClick,
) {
    suspend fun run() {
        view.hitUrl(click.value, view.adSettings, view.onTrackingFailed)
    }
}
