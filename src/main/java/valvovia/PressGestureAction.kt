/*
 * Calls a press gesture action with gestureScope as its receiver and the change's position as its
 * offset, suspending until the action finishes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package valvovia

import androidx.compose.foundation.gestures.PressGestureScopeImpl
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

suspend fun PressGestureAction(action: suspend PressGestureScopeImpl.(Offset) -> Unit, gestureScope: PressGestureScopeImpl, change: PointerInputChange) {
    action(gestureScope, change.position)
}
