/*
 * A track action that runs its action on any call whose time is at or past targetTime and returns
 * false then. Earlier times return true.
 */
package ru.valvoro.tvis.views

import ru.valvoro.ctc_android_adsdk.view.TrackAction

internal class Once(private val targetTime: Double, private val action: () -> Unit) : TrackAction {
    override fun process(time: Double): Boolean {
        return if (time >= targetTime) {
            action.invoke()
            false
        } else {
            true
        }
    }
}
