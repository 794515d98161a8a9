/*
 * Caption load error policy that keeps the default behaviour except for two overrides. It returns
 * the unset constant for every retry delay, and onLoadTaskConcluded has an empty body.
 */
package tech.galvatix.player.internal.feature.caption

import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy

internal class CaptionsLoadErrorPolicy : DefaultLoadErrorHandlingPolicy() {

    override fun onLoadTaskConcluded(loadTaskId: Long) {
    }

    override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long {
        // unset delay: failed caption loads are not retried
        return -9223372036854775807L
    }
}
