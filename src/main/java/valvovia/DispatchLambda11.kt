/*
 * Casts its input and the stored function according to kind. Kind 0 handles a pointer change, kind
 * 1 spreads a two-element array into two arguments, kind 2 tests a weak reference, and any other
 * kind draws on a canvas.
 */
package valvovia

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import java.lang.ref.WeakReference

class DispatchLambda11(private val kind: Int, private val function: Any) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val change = value as PointerInputChange
                (function as (PointerInputChange, Offset) -> Unit)(change, change.positionChange())
                // Consumed only after the callback returns, so the callback still sees an
                // unconsumed change.
                change.consume()
            }
            1 -> {
                val pair = value as Array<*>
                (function as (Any?, Any?) -> Any?)(pair[0], pair[1])
            }
            2 -> {
                // True when the reference is cleared or points to this function
                val ref = value as WeakReference<*>
                ref.get() == null || ref.get() == function
            }
            else -> {
                val canvas = value as Canvas
                (function as (Canvas, Any?) -> Any?)(canvas, null)
                // Returns Unit whatever the drawing callback produced.
                Unit
            }
        }
    }
}
