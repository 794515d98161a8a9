/*
 * Continuation that carries a suspended call of the provider's getCollectionsFixedUrl: on resume
 * it stores the delivered value, sets the resumption flag on label, and calls
 * getCollectionsFixedUrl again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package valvovia

import gpm.tnt_premier.features.feed.businesslayer.providers.FeedProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CollectionsUrlContinuation(
    @JvmField val provider: FeedProvider,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    /**
     * Holds a value across a suspension point. Nothing in this class reads it.
     */
    @JvmField var savedString: String? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Flags the call as a resumption of the suspended state machine.
        label = label or Int.MIN_VALUE
        return (provider::getCollectionsFixedUrl as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
