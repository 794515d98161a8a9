/*
 * Holds the suspended state of VtvAdSdkSync.playAd between suspensions, including a saved
 * VtvAdSdkSync instance, the resumed value and the current label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import ru.welsavia.channelone.tv1player.ad.VtvAdSdkSync

/**
 * Continuation of [VtvAdSdkSync.playAd]; re-enters the function when resumed.
 */
class VtvAdPlayContinuation(
    val adSdkSync: VtvAdSdkSync,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * Keeps a VtvAdSdkSync reference across a suspension, separate from adSdkSync.
     */
    @JvmField var savedSync: VtvAdSdkSync? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells playAd that it is being resumed rather than called afresh.
        label = label or Int.MIN_VALUE
        return (VtvAdSdkSync::playAd as Function3<VtvAdSdkSync, Any?, Continuation<Any?>, Any?>)
            .invoke(adSdkSync, null, this)
    }
}
