/*
 * Adapts a CancellableContinuationImpl<Boolean> to the coroutines Waiter interface. Cancellation
 * handlers registered for a segment slot are passed straight to that continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package valvovia

import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.Waiter
import kotlinx.coroutines.internal.Segment

class CancellableWaiter(val cancellableContinuation: CancellableContinuationImpl<Boolean>) : Waiter {

    /**
     * This holds the same continuation object as the constructor property.
     */
    val continuation: CancellableContinuationImpl<Boolean> = cancellableContinuation

    override fun invokeOnCancellation(
        segment: Segment<*>,
        index: Int
    ) = cancellableContinuation.invokeOnCancellation(segment, index)
}
