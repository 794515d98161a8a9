package ru.valvoro.ctc_android_adsdk.view

/**
 * An action bound to the playback time. [process] is called with each new time, in seconds, and
 * returns true while the action should stay in the list, false once it is spent.
 */
interface TrackAction {
    fun process(time: Double): Boolean
}
