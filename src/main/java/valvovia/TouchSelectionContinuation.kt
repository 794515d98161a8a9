/*
 * Invokes touchSelectionSubsequentPress with null arguments and zero from a parameterless suspend
 * function.
 */
package valvovia

import androidx.compose.foundation.text.selection.touchSelectionSubsequentPress

/**
 * ## Назначение
 *  — затычка для операции touchSelectionSubsequentPress
 */
private suspend fun touchSelectionContinuation(){
    touchSelectionSubsequentPress(null,null,null,0)
}
