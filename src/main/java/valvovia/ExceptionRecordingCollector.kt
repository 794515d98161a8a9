/*
 * Wraps a flow collector so that any throwable raised while the delegate handles a value is first
 * stored in the shared failureRef and then rethrown unchanged. Code holding the same reference can
 * later see which exception ended collection.
 */
package valvovia

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class ExceptionRecordingCollector(
    val delegate: FlowCollector<Any?>,
    val failureRef: Ref.ObjectRef<Throwable?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        try {
            delegate.emit(value)
        } catch (e: Throwable) {
            // Remember the failure before passing it on.
            failureRef.element = e
            throw e
        }
    }
}
