/*
 * Continuation object for a suspended FeedProvider.getCollections call. Its invokeSuspend stores
 * the outcome in result, marks labelBits and calls getCollections again with itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")

package valvovia

import gpm.tnt_premier.features.feed.businesslayer.providers.FeedProvider
import gpm.tnt_premier.objects.feed.Cardgroup
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FeedCollectionsContinuation(@JvmField val provider: FeedProvider, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField var savedFlag = false
    @JvmField var savedState: Any? = null
    @JvmField var savedX: Any? = null
    @JvmField var savedY: Any? = null
    @JvmField var savedZ: Any? = null
    @JvmField var savedFirst: Any? = null
    @JvmField var savedSecond: Any? = null
    @JvmField var result: Any? = null
    @JvmField var labelBits = 0

    public override fun invokeSuspend(obj: Result<Any?>): Any? {
        this.result = obj.value
        this.labelBits = this.labelBits or Int.MIN_VALUE
        // Re-enters the suspended call with this continuation so it resumes where it stopped
        val collectionsRef: suspend (Boolean, String?, Map<String, String>) -> Cardgroup? = this.provider::getCollections
        // The suspend reference is cast to its JVM shape, a plain function that takes the
        // continuation as its last parameter. It is invoked with false, null, null, and its return
        // value, which may be the suspension marker, is returned as is.
        return (collectionsRef as (Boolean, Any?, Any?, Continuation<Any?>) -> Any?)(false, null, null, this)
    }
}
