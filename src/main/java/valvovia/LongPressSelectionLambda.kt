/*
 * Coroutine block that asks platformBehaviors for a suggested selection at position in text, maps
 * it from transformed to original offsets with offsetMapping, and applies it to selectionManager.
 * label drives resumption: 0 starts the request, and 1 receives the suggestion after a suspension.
 * The result is dropped when it is null, when it equals the current selection, or when the
 * manager's text or offset mapping changed in the meantime.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package valvovia

import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

class LongPressSelectionLambda(
    val platformBehaviors: PlatformSelectionBehaviors,
    val text: String,
    val position: Long,
    val selection: TextRange?,
    val selectionManager: TextFieldSelectionManager,
    val offsetMapping: OffsetMapping,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Builds a fresh instance with the same captured values, bound to the new completion, so
        // each invoke runs its own state machine.
        return LongPressSelectionLambda(
            platformBehaviors, text, position, selection, selectionManager, offsetMapping,
            completion as Continuation<Any?>
        )
    }

    override operator fun invoke(receiver: Any?, completion: Any?): Any? {
        return (create(receiver as CoroutineScope, completion as Continuation<*>) as LongPressSelectionLambda)
            .invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val suggestion: Any?
        when (label) {
            0 -> {
                result.getOrThrow()
                // Set before the call so that, if the call suspends, the resume enters branch 1
                // carrying the suggestion.
                label = 1
                // position holds the packed value of the current selection range
                suggestion = suspend {
                    platformBehaviors.suggestSelectionForLongPressOrDoubleClick(text, TextRange(position))
                }.startCoroutineUninterceptedOrReturn(this)
                if (suggestion === suspended) {
                    return suspended
                }
            }

            // A failed suggestion is rethrown here, ending the coroutine with that exception.
            1 -> suggestion = result.getOrThrow()

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val selectionRange = suggestion as TextRange?
        if (selectionRange != null) {
            val updatedSelection = TextRange(
                offsetMapping.transformedToOriginal(selectionRange.start),
                offsetMapping.transformedToOriginal(selectionRange.end)
            )

            if (updatedSelection != selection) {
                val manager = selectionManager
                // Guards against stale results: the suggestion is applied only to the same text
                // and the same OffsetMapping instance it was computed for.
                if (manager.value.text == text && offsetMapping === manager.offsetMapping) {
                    manager.onValueChange(
                        manager.createTextFieldValue(manager.value.annotatedString, updatedSelection)
                    )
                    manager.latestSelection = updatedSelection
                }
            }
        }
        return Unit
    }
}
