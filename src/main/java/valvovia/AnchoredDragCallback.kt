/*
 * Builds a drag callback that drags the scope to each new value and records that value in the
 * shared offset holder.
 */
package valvovia

import androidx.compose.material3.internal.AnchoredDragScope
import kotlin.jvm.internal.Ref

fun AnchoredDragCallback(anchoredDragScope: AnchoredDragScope,
                                offset: Ref.FloatRef): Function2<Float, Float, Unit>
    = { newValue, velocity ->
    anchoredDragScope.dragTo(newValue, velocity)
    offset.element = newValue
}
