/*
 * Callbacks an ad controller uses to report readiness with a list of rolls, ask whether to start
 * an ad, and report completion.
 */
package ru.valvoro.interfaces

import ru.valvoro.ctc_android_adsdk.AdController

interface AdControllerDelegate {
    fun onAdControllerReady(controller: AdController, rolls: List<Double>)

    fun shouldStartAd(): Boolean {
        return true
    }

    fun adFinished(adWasShown: Boolean) {}
}
