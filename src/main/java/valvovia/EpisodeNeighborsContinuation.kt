/*
 * Holds the resume state for a suspended VideoProvider.episodeNeighbors call and re-enters that
 * function when resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import gpm.tnt_premier.features.video.businesslayer.providers.VideoProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation for VideoProvider.episodeNeighbors()
class EpisodeNeighborsContinuation(
    val provider: VideoProvider,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var input: Any? = null
    var labelBits = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.input = result.value
        // Sets the sign bit of labelBits before re-entering and keeps the lower bits as they are.
        this.labelBits = this.labelBits or Int.MIN_VALUE
        return provider.episodeNeighbors(null, this)
    }
}
