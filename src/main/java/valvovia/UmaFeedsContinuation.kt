/*
 * Holds the suspended state of UmaFeedProvider.getFeeds: three spill slots, a boolean flag, the
 * last result and the label.
 */
package valvovia

import gpm.tnt_premier.features.feed.businesslayer.providers.UmaFeedProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class UmaFeedsContinuation(
    @JvmField val provider: UmaFeedProvider,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField var spill0: Any? = null
    @JvmField var spill1: Any? = null
    @JvmField var spill2: Any? = null
    @JvmField var spillFlag: Boolean = false
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the top bit keeps the label's low bits, so label 2 becomes -2147483646, before
        // getFeeds is entered again with this object as its continuation.
        label = label or Int.MIN_VALUE
        return provider.getFeeds(null, null, false, this)
    }
}
