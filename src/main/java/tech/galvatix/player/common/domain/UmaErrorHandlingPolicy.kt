/*
 * Replaces ExoPlayer's default load error policy with constant answers: a minimum of zero retries
 * for every data type and a 10000 ms delay before any retry.
 */
package tech.galvatix.player.common.domain

import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy

class UmaErrorHandlingPolicy : DefaultLoadErrorHandlingPolicy() {

    @Deprecated("")
    companion object {
        const val RETRY_COUNT = 0
        const val TIMEOUT_DELAY = 10000L
    }

    override fun getMinimumLoadableRetryCount(dataType: Int): Int {
        return RETRY_COUNT
    }

    /**
     * Returns the same delay whatever the error, so this policy never marks a load error as not
     * retryable.
     */
    override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long {
        return TIMEOUT_DELAY
    }
}
