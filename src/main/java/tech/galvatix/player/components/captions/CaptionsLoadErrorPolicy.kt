/*
 * Disables retries for caption loads, keeping the other default error handling.
 */
package tech.galvatix.player.components.captions

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy

/**
 * Policy for loading captions, that disables retry.
 */
internal class CaptionsLoadErrorPolicy : DefaultLoadErrorHandlingPolicy() {

    /**
     * C.TIME_UNSET tells the loader not to retry, so the error surfaces at once.
     */
    override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long = C.TIME_UNSET

}
