/*
 * Installs a drag detector in a pointer-input scope and wires the four drag callbacks to handler
 * objects built from the constructor values; a new interactionRef is made each time invoke runs.
 */
package valvovia

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class DragGestureHandler2(
    val scope: CoroutineScope,
    val interactionSource: MutableInteractionSource,
    val state: MutableState<Any?>,
    val thresholdMin: Float,
    val thresholdMax: Float
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Shared between the start, end and cancel handlers to track the running drag interaction
        val interactionRef = Ref.ObjectRef<Any?>()
        // End and cancel use the same DragStopHandler type and differ only in the last argument;
        // onDrag gets state and the two thresholds instead of the ref.
        detectDragGestures(
            onDragStart = TapLaunchHandler(scope, interactionRef, interactionSource, 0),
            onDragEnd = DragStopHandler(interactionRef, scope, interactionSource, 0),
            onDragCancel = DragStopHandler(interactionRef, scope, interactionSource, 1),
            onDrag = DragCancelLambda(state, thresholdMin, thresholdMax, 0)
        )
    }
}
