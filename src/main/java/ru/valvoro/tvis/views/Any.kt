/*
 * A track action that hands every time value to its lambda and returns true on every call.
 */
package ru.valvoro.tvis.views

import ru.valvoro.ctc_android_adsdk.view.TrackAction

internal class Any(private val action: (Double) -> Unit) : TrackAction {

    override fun process(time: Double): Boolean {
        action(time)
        return true
    }
}
