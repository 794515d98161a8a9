/*
 * Runs action once time reaches targetTime; process returns true while waiting, false after
 * firing.
 */
package ru.valvoro.ctc_android_adsdk.view

class Once(
    private val targetTime: Double,
    private val action: () -> Unit,
) : TrackAction {
    override fun process(time: Double): Boolean =
        if (time < targetTime) {
            true
        } else {
            action()
            false
        }
}
