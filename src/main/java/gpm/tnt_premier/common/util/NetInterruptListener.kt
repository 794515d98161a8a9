package gpm.tnt_premier.common.util

/**
 * Callbacks for a network interruption at a given position, for resumption, and for wide
 * full-screen mode.
 */
interface NetInterruptListener {
    fun netInterrupt(position: Long)
    fun netResume()
    fun setWideFullScreen()
}
