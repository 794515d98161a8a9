/*
 * A continuation that carries VideoProvider.load's state between suspensions. The spilled fields
 * hold its locals, label holds the resume point, and result holds the value it resumes with. On
 * resumption it stores that value, marks label, and calls load again with itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import gpm.tnt_premier.features.video.businesslayer.providers.VideoProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class VideoProviderContinuation(
    @JvmField val provider: VideoProvider,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    // Locals of VideoProvider.load kept across its suspension points.
    @JvmField var spilledFirst: Any? = null
    @JvmField var spilledSecond: Any? = null
    @JvmField var spilledThird: Any? = null
    @JvmField var spilledFourth: Any? = null
    @JvmField var spilledFlag: Boolean? = null
    @JvmField var spilledText: String? = null

    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Or-ing with Int.MIN_VALUE sets only the sign bit, so the low bits survive; for example,
        // label 2 becomes Int.MIN_VALUE + 2.
        this.label = this.label or Int.MIN_VALUE
        // This object is passed as the continuation, and null goes into each of the four argument
        // slots.
        return provider.load(null, null, null, null, this)
    }
}
