/*
 * Continuation object for a suspended TransformingCollector.emit call. On resume it keeps the
 * delivered value, sets the top bit of labelBits and calls emit again with null and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class EmitContinuation11(@JvmField val flow: TransformingCollector, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField var owner: TransformingCollector? = null
    @JvmField var ref: Ref.ObjectRef<*>? = null
    @JvmField var result: Any? = null
    @JvmField var labelBits = 0

    public override fun invokeSuspend(obj: Result<Any?>): Any? {
        this.result = obj.value
        // OR with Int.MIN_VALUE sets only the sign bit and leaves the lower bits as they were.
        this.labelBits = this.labelBits or Int.MIN_VALUE
        // Re-enters the suspended call with this continuation so it resumes where it stopped
        return (flow::emit as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
