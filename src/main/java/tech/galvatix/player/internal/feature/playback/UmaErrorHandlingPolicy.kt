/*
 * Changes media3's default load error policy so that every retry waits a fixed 10000 ms and the
 * minimum retry count is zero for every data type. onLoadTaskConcluded is overridden with an empty
 * body.
 */
package tech.galvatix.player.internal.feature.playback

import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy

internal class UmaErrorHandlingPolicy : DefaultLoadErrorHandlingPolicy() {

    private companion object {
        const val TIMEOUT_DELAY = 10000L
        const val RETRY_COUNT = 0
    }

    /**
     * loadErrorInfo is ignored, so every error gets the same 10000 ms delay, whatever its kind or
     * attempt number.
     */
    override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long {
        return TIMEOUT_DELAY
    }

    override fun onLoadTaskConcluded(loadTaskId: Long) {
        // no op
    }

    override fun getMinimumLoadableRetryCount(dataType: Int): Int {
        return RETRY_COUNT
    }
}
