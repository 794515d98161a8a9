/*
 * Routes one pointer-input entry point to one of ten gesture routines. target is cast to the type
 * the chosen branch expects, so a mismatched target and kind fails with a ClassCastException once
 * pointer input starts. Each branch runs on the PointerInputScope receiver. It either calls a
 * gesture detector directly or opens a coroutineScope whose child work is handed this scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.foundation.ClickableNode
import androidx.compose.foundation.draganddrop.DragAndDropSourceNode
import androidx.compose.foundation.draganddrop.`DragAndDropSourceNode$onAttach$1$1`
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.detectTapAndPress
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.contextmenu.gestures.onRightClickDown
import androidx.compose.foundation.text.handwriting.StylusHandwritingNode
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.foundation.text.selection.awaitSelectionGestures
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.SliderState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.coroutineScope
import ru.renritec.player.ui.gestures.common.swipe.PlayerSurfaceSwipeGesturesState

// One handler class for several pointer inputs; kind selects the gesture and what target is.
class PointerGestureHandler(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Any kind outside 0 to 8, negatives included, falls through to the mouse scroll branch.
        when (kind) {
            0 -> {
                val clickableNode = target as ClickableNode
                // The press handler and the tap callback are both built on the same clickable
                // node, so press feedback and the click action act on one node.
                detectTapAndPress(
                    ClickablePressHandler(clickableNode, null, 0),
                    ActionCallback(clickableNode, 10),
                )
            }
            1 -> {
                val selectionManager = target as TextFieldSelectionManager
                // Both observers are read from the same selection manager, so mouse and touch
                // gestures update one selection.
                awaitSelectionGestures(
                    selectionManager.mouseSelectionObserver,
                    selectionManager.touchSelectionObserver,
                )
            }
            2 -> {
                val dragAndDropSourceNode = target as DragAndDropSourceNode
                // detectDragStart is read from the node and invoked with a lambda bound to this
                // scope and the node.
                dragAndDropSourceNode.detectDragStart.invoke(
                    `DragAndDropSourceNode$onAttach$1$1`(this, dragAndDropSourceNode)
                )
            }
            3 -> {
                // coroutineScope returns only after every child started inside it has finished, so
                // this branch lasts as long as that work.
                coroutineScope(MessageDispatchCoroutine(this, target as PagerState, null, 0))
            }
            4 -> {
                awaitEachGesture(VerticalSwipeGestureLambda(target as PlayerSurfaceSwipeGesturesState, null))
            }
            5 -> {
                val sliderState = target as SliderState
                detectTapGestures(
                    onPress = PressOffsetSuspendLambda(1, sliderState, null),
                    onTap = SliderValueSemantics(sliderState, 2),
                )
            }
            6 -> {
                awaitEachGesture(StylusHandwritingPointerLambda(target as StylusHandwritingNode, null))
            }
            7 -> {
                onRightClickDown(ReferenceInvoker(target as ContextMenuState2, 9))
            }
            8 -> {
                coroutineScope(MultiTaskLambda4(target as TextFieldDecoratorModifierNode, this, null, 18))
            }
            else -> {
                val mousePointerScrollNode = target as MousePointerScrollNode
                // When mouse scrolling is disabled, the handler returns at once without awaiting
                // any pointer events.
                if (mousePointerScrollNode.mouseScrollEnabled) {
                    coroutineScope(MultiTaskSuspendLambda(this, mousePointerScrollNode, null, 15))
                }
            }
        }
    }
}
