/*
 * A Compose modifier node that passes pointer input on to delegated child nodes. The main delegate
 * pushes every pointer event into a conflated channel. The first time a mouse pointer is seen,
 * with mouse scrolling allowed and the node already attached, a second delegate is created that
 * turns wheel events into vertical deltas for onDelta. onAttach must run before that second
 * delegate can exist, because it needs the platform scroll config that onAttach fetches.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.foundation.gestures.ScrollConfig
import androidx.compose.foundation.gestures.TransformableState
import androidx.compose.foundation.gestures.platformScrollConfig
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.util.fastAny
import androidx.compose.ui.util.fastForEach
import kotlinx.coroutines.channels.Channel

class MousePointerScrollNode(
    var transformableState: TransformableState,
    var onDelta: (Float) -> Unit,
    var enabled: Boolean,
    var mouseScrollEnabled: Boolean,
) : DelegatingNode(), PointerInputModifierNode, CompositionLocalConsumerModifierNode {
    /**
     * Stays null until onAttach, so no mouse delegate can be created for events that arrive before
     * attachment.
     */
    private var scrollConfig: ScrollConfig? = null
    private var mouseNode: PointerInputModifierNode? = null
    /**
     * Reads onDelta at call time, so a new onDelta assigned to the node takes effect without
     * rebuilding the mouse delegate.
     */
    private val dragScope: (Float) -> Unit = {
        onDelta(it)
    }

    /**
     * Conflated capacity means trySend from the pointer loop never fails or suspends, and only
     * the latest pointer event is kept.
     */
    private val eventChannel = Channel<PointerEvent>(Channel.CONFLATED)
    /**
     * The loop never ends on its own; it lives as long as this delegate's pointer-input coroutine
     * does.
     */
    private val mainPointerNode =
        delegate(
            SuspendingPointerInputModifierNode {
                awaitPointerEventScope {
                    while (true) {
                        eventChannel.trySend(awaitPointerEvent())
                    }
                }
            }
        )

    override fun onAttach() {
        super.onAttach()
        scrollConfig = platformScrollConfig()
    }

    /**
     * Forwards the cancel to both delegates; the mouse delegate only gets it if it has been
     * created.
     */
    override fun onCancelPointerInput() {
        mainPointerNode.onCancelPointerInput()
        mouseNode?.onCancelPointerInput()
    }

    override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: IntSize) {
        // Local copy so the smart cast to non-null holds inside the check below.
        val scrollConfig = scrollConfig
        val anyMouse = pointerEvent.changes.fastAny { it.type == PointerType.Mouse }
        if (mouseScrollEnabled && anyMouse) {
            // The mouse wheel handler is only attached once a mouse pointer shows up
            if (mouseNode == null && scrollConfig != null) {
                mouseNode = delegate(SuspendingPointerInputModifierNode {
                    detectMouseScrollGestures(scrollConfig)
                })
            }
        }
        // Both delegates see every pass of every event, so the wheel handler and the channel loop
        // both receive it.
        mainPointerNode.onPointerEvent(pointerEvent, pass, bounds)
        mouseNode?.onPointerEvent(pointerEvent, pass, bounds)
    }

    /**
     * Turns each mouse wheel event into a delta (the vertical scroll amount that [scrollConfig]
     * gives for it) and hands it to [dragScope]; the event's changes are consumed.
     */
    private suspend fun PointerInputScope.detectMouseScrollGestures(scrollConfig: ScrollConfig) {
        awaitPointerEventScope {
            while (true) {
                val event = awaitPointerEvent()
                if (event.type == PointerEventType.Scroll) {
                    // Only the y component of the computed wheel scroll is used; any horizontal
                    // part is dropped.
                    dragScope(with(scrollConfig) { this@awaitPointerEventScope.calculateMouseWheelScroll(event, size) }.y)
                    event.changes.fastForEach { it.consume() }
                }
            }
        }
    }
}
