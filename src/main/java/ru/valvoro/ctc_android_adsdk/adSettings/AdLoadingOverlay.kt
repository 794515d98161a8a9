package ru.valvoro.ctc_android_adsdk.adSettings

import android.view.View

/**
 * A view shown over the player while an ad loads, with its loading animation.
 */
interface AdLoadingOverlay {
    val view: View
    fun startLoadingAnimation()
    fun endLoadingAnimation()
}
