/*
 * Holds the state of a suspended getContextMenuItemsAvailability call on a
 * TextFieldSelectionManager. Resuming stores the result, flags the label and calls that function
 * again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package valvovia

import androidx.compose.foundation.text.getContextMenuItemsAvailability
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class TextFieldContextMenuContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    /**
     * Starts null, and invokeSuspend neither reads nor sets it.
     */
    var selectionManager: TextFieldSelectionManager? = null
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The call below passes null as the receiver, so this continuation is the only state it is
        // given.
        this.label = this.label or Int.MIN_VALUE
        // Re-enters the suspend function with this continuation so it resumes from the saved label
        val resume = TextFieldSelectionManager::getContextMenuItemsAvailability
                as (TextFieldSelectionManager?, Continuation<Any?>) -> Any?
        return resume(null, this)
    }
}
