/*
 * Lets FeedProvider.getFixedUrl pause and resume: the object holds the provider it was built for,
 * a label and three spare slots, and every resumption records the result, flags the label and
 * invokes getFixedUrl again with this object passed as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package valvovia

import gpm.tnt_premier.features.feed.businesslayer.providers.FeedProvider

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// State holder of FeedProvider.getFixedUrl; resuming re-enters that function
class FeedFixedUrlContinuation(
    @JvmField val feedProvider: FeedProvider,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {

    @JvmField var label: Int = 0
    @JvmField var spilledValue: Any? = null
    @JvmField var spilledProvider: FeedProvider? = null
    @JvmField var spilledString: String? = null
    var result: Result<Any?> = Result.success(null)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The low bits are kept, so label 2 turns into Int.MIN_VALUE + 2.
        label = label or Int.MIN_VALUE
        val getFixedUrl = FeedProvider::getFixedUrl
            as (FeedProvider, Any?, Continuation<Any?>) -> Any?
        return getFixedUrl(feedProvider, null, this)
    }
}
