/*
 * Gets a ready controller with its roll list, and by default allows ads to start and does nothing
 * when they finish.
 */
package ru.valvoro.tvis.interfaces

interface AdControllerDelegate {
    fun onAdControllerReady(controller: AdController, rolls: List<Double>)

    fun shouldStartAd(): Boolean = true

    fun adFinished(adWasShown: Boolean) { }
}
