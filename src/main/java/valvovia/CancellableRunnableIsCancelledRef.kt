/*
 * Exposes the test dispatcher's cancelled check for cancellable continuation runnables as a
 * function value.
 */
package valvovia

import kotlinx.coroutines.test.CancellableContinuationRunnable
import kotlinx.coroutines.test.cancellableRunnableIsCancelled

val cancellableRunnableIsCancelledRef: (CancellableContinuationRunnable) -> Boolean = ::cancellableRunnableIsCancelled
