/*
 * Track action that passes the time to its callback and always returns true.
 */
package ru.valvoro.ctc_android_adsdk.view

class Any(private val action: (Double) -> Unit) : TrackAction {
    override fun process(time: Double): Boolean {
        action(time)
        return true
    }
}
