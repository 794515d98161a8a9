/*
 * Continuation object for the provider's suspending fetchFeed. flag, two argument slots and
 * stateBits hold the call's progress, and invokeSuspend records the resumed value and calls
 * fetchFeed again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import gpm.tnt_premier.features.feed.businesslayer.providers.FeedProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FeedFetchContinuation(
    @JvmField val provider: FeedProvider,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField
    var flag: Boolean = false
    @JvmField
    var arg0: Any? = null
    @JvmField
    var arg1: Any? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var stateBits: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // sign bit marks a resumed call
        stateBits = stateBits or Int.MIN_VALUE
        // Passing this object as the last argument is what lets fetchFeed continue from the stored
        // state.
        return provider.fetchFeed(false, null, null, 0L, false, this)
    }
}
