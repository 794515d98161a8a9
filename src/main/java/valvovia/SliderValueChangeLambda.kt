/*
 * Acts as a slider drag callback. Each of its five kind branches ends with the same two steps: it
 * marks the pointer change as consumed, then stores the drag value in the shared FloatRef,
 * overwriting the earlier value. Consuming the change first lets other pointer handlers see that
 * the event is already taken.
 */
package valvovia

import androidx.compose.material.SliderKt
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref
import androidx.compose.material3.SliderKt as Material3SliderKt

class SliderValueChangeLambda(
    @JvmField val valueRef: Ref.FloatRef,
    @JvmField val kind: Int,
) : Function2<PointerInputChange, Float, Unit> {
    override fun invoke(p1: PointerInputChange, p2: Float) {
        when (kind) {
            0 -> { p1.consume(); valueRef.element = p2 }
            1 -> { p1.consume(); valueRef.element = p2 }
            2 -> { p1.consume(); valueRef.element = p2 }
            3 -> {
                SliderKt.a
                p1.consume()
                valueRef.element = p2
            }
            else -> {
                Material3SliderKt.a
                p1.consume()
                valueRef.element = p2
            }
        }
    }
}
