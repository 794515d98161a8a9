package ru.valvoro.interfaces

/**
 * Events of the content player that the ad controller follows to start its rolls: start, pause,
 * continue after a pause, each played time (in seconds) and the end of the content.
 */
interface PlayerListener {
    fun playerWillStartPlaying()
    fun playerWillPause()
    fun playerWillContinue()
    fun playerPlayed(time: Double)
    fun playerDidEndPlaying()
}
