/*
 * Compose modifier node that filters the keys of the current orientation in onPreKeyEvent, before
 * children see them, letting some KeyDown events pass and consuming the others; onKeyEvent never
 * consumes. repeating and lastEventTime carry the state from one event to the next.
 */
package valvovia

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.KeyInputModifierNode
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import one.premier.base.composekit.presentationlayer.modifiers.horizontalKeys
import one.premier.base.composekit.presentationlayer.modifiers.verticalKeys

class KeyRepeatNode(
    timeout: Long,
    var orientation: Orientation
) : Modifier.Node(), KeyInputModifierNode {
    var timeoutMillis: Long = timeout
    val targetKeys: List<Key> get() = when (orientation) {
        Orientation.Horizontal -> horizontalKeys
        Orientation.Vertical -> verticalKeys
    }
    var lastEventTime: Long = 0L
    var repeating: Boolean = true

    override fun onKeyEvent(event: KeyEvent): Boolean {
        return false
    }

    // Debounces the target keys by consuming their events within timeoutMillis.
    override fun onPreKeyEvent(event: KeyEvent): Boolean {
        val isTargetKey = event.key in targetKeys
        if (!isTargetKey) return false

        val currentTime = System.currentTimeMillis()
        val isKeyDown = event.type == KeyEventType.KeyDown

        // Trace with timeoutMillis 300: a KeyDown at 1000 ms passes and clears repeating; the next
        // event at 1050 restarts the window and is consumed if it is a KeyDown; events up to 1350
        // are consumed; a KeyDown at 1400 passes again. Key-up events are consumed whenever
        // repeating is true.
        if (repeating) {
            val timeSinceLastEvent = currentTime - lastEventTime
            if (timeSinceLastEvent > timeoutMillis && isKeyDown) {
                repeating = false
            }
            return repeating
        } else {
            repeating = true
            lastEventTime = currentTime

            return isKeyDown
        }
    }
}
