/*
 * A Compose layout modifier node measures its child at an exact size that is a fraction of the
 * supplied width and height values. Any dimension whose state is missing or unbounded falls back
 * to the incoming constraints. The child is placed at the origin and the node takes the child's
 * measured size.
 */
package valvovia

import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints

// Sizes the content to a fraction of the given width and height states, where they are bounded.
class FractionalSizeModifier : Modifier.Node(), LayoutModifierNode {
	/**
	 * The same multiplier applies to both states. For example, 0.5 with a width of 300 gives a
	 * fixed width of 150.
	 */
	var fraction: Float = 0f
	var widthState: State<Int>? = null
	var heightState: State<Int>? = null
	
	override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
		// A null state and an Infinity value both give Infinity, which marks the dimension as
		// using the incoming constraints.
		val widthFraction = widthState?.let {
			if (it.value != Constraints.Infinity) Math.round(it.value * fraction) else null
		} ?: Constraints.Infinity
		
		val heightFraction = heightState?.let {
			if (it.value != Constraints.Infinity) Math.round(it.value * fraction) else null
		} ?: Constraints.Infinity
		
		// A known fraction sets min and max to the same value, so the child gets an exact size
		// that is not limited by the parent's constraints.
		val minWidth = if (widthFraction != Constraints.Infinity) widthFraction else constraints.minWidth
		val maxWidth = if (widthFraction != Constraints.Infinity) widthFraction else constraints.maxWidth
		val minHeight = if (heightFraction != Constraints.Infinity) heightFraction else constraints.minHeight
		val maxHeight = if (heightFraction != Constraints.Infinity) heightFraction else constraints.maxHeight
		val placeable = measurable.measure(Constraints(minWidth, maxWidth, minHeight, maxHeight))
		
		return layout(placeable.width, placeable.height) {
			placeable.place(0, 0)
		}
	}
}
