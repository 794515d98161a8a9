/*
 * Fires action when time is within delta of targetTime, e.g. target 5.0, delta 0.1: fires at 5.05,
 * not 5.2.
 */
package ru.valvoro.ctc_android_adsdk.view

class OncePrecise(
    private val targetTime: Double,
    private val delta: Double,
    private val action: () -> Unit,
) : TrackAction {
    override fun process(time: Double) =
        if (targetTime > time + delta || targetTime < time - delta) {
            true
        } else {
            action()
            false
        }
}
