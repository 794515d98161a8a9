/*
 * Holds the locals of a suspended toImageSource call, here a buffer and one spilled value, so the
 * call can resume where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import coil3.network.NetworkFetcher
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import okio.Buffer

// Continuation state of NetworkFetcher.toImageSource.
class NetworkFetcherContinuation2(val fetcher: NetworkFetcher, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var spilledValue: Any? = null
    var buffer: Buffer? = null
    var result: Any? = null
    var label = 0
    /**
     * Setting the sign bit of label marks a resume, so toImageSource picks up this object's saved
     * state instead of starting afresh.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? { this.result = result.value; label = label or Int.MIN_VALUE
        return NetworkFetcher.`_access$toImageSource`(fetcher, null, this) }
}
