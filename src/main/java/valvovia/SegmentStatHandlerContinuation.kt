/*
 * Holds the suspended state of SegmentStatHandler.doHandle so the call can be resumed later. When
 * resumed, invokeSuspend stores the incoming result, marks the call as a resumption and calls
 * doHandle again with this object as its continuation. The other arguments are passed as null,
 * because the saved state is read from this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_PROPERTY_TYPE")

package valvovia

import com.dorsaren.core.webview.handlers.SegmentStatHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SegmentStatHandlerContinuation(
    @JvmField val handler: SegmentStatHandler,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {

    @JvmField var savedHandler: SegmentStatHandler? = null
    @JvmField var savedName: String? = null
    @JvmField var savedInput: Any? = null
    @JvmField var labelBits: Int = 0

    /**
     * result.value is stored unchecked, so a failure arrives here as the boxed failure value.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        savedInput = result.value
        // Sign bit marks the call as a resumption
        labelBits = labelBits or Int.MIN_VALUE
        return (SegmentStatHandler::doHandle as Function5<SegmentStatHandler, Any?, Any?, Any?, Continuation<Any?>, Any?>).invoke(handler, null, null, null, this)
    }
}
