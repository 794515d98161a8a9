/*
 * Continuation for a suspended FeedProvider.loadFeed call: the three saved slots, result and
 * stateFlags keep its state. Resuming stores the result, sets the sign bit of stateFlags and
 * re-enters loadFeed with null, null and false.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import gpm.tnt_premier.features.feed.businesslayer.providers.FeedProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FeedContinuation(
    val instance: FeedProvider,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var savedFirst: Any? = null
    var savedSecond: Any? = null
    var savedThird: Any? = null
    var result: Any? = null
    var stateFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.stateFlags = this.stateFlags or Integer.MIN_VALUE
        return this.instance.loadFeed(null, null, false, this)
    }
}
