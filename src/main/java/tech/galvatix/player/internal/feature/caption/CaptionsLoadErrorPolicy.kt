package tech.galvatix.player.internal.feature.caption

import valvovia.q3.j
import valvovia.q3.k

/**
 * Error policy for caption loads. The end of a load task needs no handling here.
 */
internal class CaptionsLoadErrorPolicy : j() {

    override fun onLoadTaskConcluded(loadTaskId: Long) {
    }

    override fun getRetryDelayMsFor(loadErrorInfo: k.c): Long {
        // unset delay: failed caption loads are not retried
        return -9223372036854775807L
    }
}
