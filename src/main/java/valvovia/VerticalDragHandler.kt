/*
 * Runs vertical drag detection inside a pointer input scope. Each drag delta and each drag end on
 * a BottomNavigationTemplate go to two callbacks that are built around the same Animatable,
 * CoroutineScope and MutableState.
 */
package valvovia

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import one.premier.handheld.presentationlayer.compose.templates.BottomNavigationTemplate

/**
 * Pointer input handler that listens for vertical drags on a [BottomNavigationTemplate].
 */
class VerticalDragHandler(
        val animatable: Animatable<*, *>,
        val scope: CoroutineScope,
        val state: MutableState<*>,
        val template: BottomNavigationTemplate,
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        // detectVerticalDragGestures keeps suspending and handling one gesture after another until
        // the pointer input coroutine is cancelled, so this call lasts as long as the handler.
        detectVerticalDragGestures(
                onDragEnd = DragEndLambda(2, animatable, scope, state, template),
                onVerticalDrag = VerticalDragLambda(scope, animatable, state, 7),
        )
    }
}
