/*
 * Holds the paused state of a suspended autoDismiss call on a SnackbarAutoDismissCollector: its
 * label, command, snackbar host state, value and last resumed result. When resumed, it calls
 * autoDismiss again on the same collector with a null first argument and itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import one.premier.ui_core.snackbar.SnackbarHostState

class SnackbarHostContinuation(collector: SnackbarAutoDismissCollector, continuation: Continuation<Any?>) : ContinuationImpl(continuation) {
    var label: Int = 0
    var command: Any? = null
    var snackbarHostState: SnackbarHostState? = null
    var value: Any? = null
    var result: Result<Any?> = Result.success(null)
    /**
     * Resumption always re-enters this one collector, the one given at construction.
     */
    val collector: SnackbarAutoDismissCollector = collector

    // Stores the resumed result, flags the resume and re-enters the suspended call
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return collector.autoDismiss(null, this)
    }
}
