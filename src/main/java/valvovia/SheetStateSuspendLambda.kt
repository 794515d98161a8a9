@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package valvovia

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Suspending lambda that runs one show/hide action on a sheet.
 *
 * @param sheetState the [SheetState] the action is executed on.
 *
 * @param mode selects the action: 0 hides the sheet, or partially expands it when the hidden state
 * is skipped; 1, 3, 10 and 12 expand it; 2, 8 and 11 show it; 4, 6 and 13 partially expand it;
 * every other mode hides it.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class SheetStateSuspendLambda(
    @JvmField val sheetState: SheetState,
    continuation: Continuation<*>?,
    @JvmField val mode: Int,
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Starts at 0. It is set to 1 or 2 once the action has been started, so a later resume is told
     * apart from a first run.
     */
    @JvmField
    var label = 0

    /**
     * Modes outside 0..13 become 14, which hides the sheet like every other unlisted mode. For
     * example, -1 and 20 both hide.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SheetStateSuspendLambda(sheetState, completion, if (mode in 0..13) mode else 14)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope?
        val continuation = p2 as Continuation<*>
        // Each call runs on a fresh copy, so one instance can be invoked repeatedly without
        // sharing a label.
        return (create(scope, continuation) as SheetStateSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val label = this.label
        if (label != 0) {
            // Mode 0 may resume from either of its two branches.
            if (label != 1 && (mode != 0 || label != 2)) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // On resume a failed action is rethrown here. Otherwise the lambda completes with
            // Unit.
            result.throwOnFailure()
        } else {
            result.throwOnFailure()
            val completion = this as Continuation<Unit>
            if (mode == 0) {
                if (!sheetState.skipHiddenState) {
                    // The label is set before the call. If the action suspends, the resume then
                    // takes the label != 0 path instead of starting the action again.
                    this.label = 1
                    if (startAction(SheetState::hide, sheetState, completion) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } else {
                    // Only mode 0 uses label 2, which is why the resume check accepts 2 only for
                    // that mode.
                    this.label = 2
                    if (startAction(SheetState::partialExpand, sheetState, completion) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
            } else {
                this.label = 1
                val action: suspend (SheetState) -> Unit = when (mode) {
                    1, 3, 10, 12 -> SheetState::expand
                    2, 8, 11 -> SheetState::show
                    4, 6, 13 -> SheetState::partialExpand
                    else -> SheetState::hide
                }
                if (startAction(action, sheetState, completion) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
        }
        return Unit
    }
}

/**
 * Calls the suspending [action] on [state] with [continuation] as its completion and returns
 * [COROUTINE_SUSPENDED] if it suspended.
 */
@OptIn(ExperimentalMaterial3Api::class)
private fun startAction(
    action: suspend (SheetState) -> Unit,
    state: SheetState,
    continuation: Continuation<Unit>,
): Any? = (action as (SheetState, Continuation<Unit>) -> Any?)(state, continuation)
