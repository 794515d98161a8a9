/*
 * Two suspend helpers. One reports a flag change to an optional callback and toggles a caller-held
 * state. The other starts three undispatched coroutines in a scope, all working on one text field
 * selection state and one pointer input scope.
 */
package valvovia

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Suppress("FunctionNaming")
internal object SwitchStateLambda {

    @Suppress("Unused")
    suspend fun invokeFlagChange(
        flag: Boolean,
        updatedState: State<Boolean>,
        updatedOnFlagChange: State<((Boolean) -> Unit)?>,
        previousState: MutableState<Boolean>,
    ) {
        // Nothing happens when the latest state already equals flag. Otherwise the callback, if
        // set, gets flag, and previousState is inverted rather than set to flag.
        if (updatedState.value != flag) {
            updatedOnFlagChange.value?.invoke(flag)
            previousState.value = !previousState.value
        }
    }

    suspend fun launchSelection(
        scope: CoroutineScope,
        state: TextFieldSelectionState,
        pointerInputScope: PointerInputScope,
        isStartHandle: Boolean,
    ): Job {
        // UNDISPATCHED runs each coroutine on the caller's thread up to its first suspension
        // before launch returns, so the three start in the order written.
        val start = CoroutineStart.UNDISPATCHED
        scope.launch(
            start = start,
            block = SelectionPointerLambda(state, pointerInputScope, null, 4),
        )
        // SelectionStateCallback(state, 2) runs when this second job completes, whether it
        // finishes or is cancelled.
        scope
            .launch(
                start = start,
                block = SelectionGestureLambda(pointerInputScope, state, isStartHandle, null),
            )
            .invokeOnCompletion(SelectionStateCallback(state, 2))
        // Only the third job is returned, so cancelling it leaves the first two running until they
        // end or scope is cancelled.
        return scope.launch(
            start = start,
            block = SelectionGestureLambda(state, pointerInputScope, isStartHandle, null),
        )
    }
}
