/*
 * A track action that runs its action only when the reported time lands near targetTime.
 */
package ru.valvoro.tvis.views

import ru.valvoro.ctc_android_adsdk.view.TrackAction

internal class OncePrecise(
    private val targetTime: Double,
    private val delta: Double,
    private val action: () -> Unit
) : TrackAction {
    override fun process(time: Double): Boolean {
        // The window is inclusive on both ends. With target 10 and delta 0.5, times 9.5 through
        // 10.5 fire and return false, while 9.4 or 10.6 return true.
        return if (targetTime > time + delta || targetTime < time - delta) {
            true
        } else {
            action.invoke()
            false
        }
    }

}
