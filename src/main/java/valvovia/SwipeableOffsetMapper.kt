/*
 * Maps a swipeable state by index. Index 0 or 1 returns the rounded offset as a vertical or
 * horizontal IntOffset. Any other index takes a Float drag delta, writes the state's offset fields
 * and returns Unit.
 */
package valvovia

import androidx.compose.material.SwipeableState
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

public class SwipeableOffsetMapper : Function1<Any?, Any> {
	public val index: Int
	public val swipeableState: SwipeableState

	public constructor(swipeableState: SwipeableState, index: Int) {
		this.index = index
		this.swipeableState = swipeableState
	}

	// 0: vertical offset, 1: horizontal offset, otherwise: applies a drag delta with edge resistance
	override fun invoke(p0: Any?): Any {
		return when (index) {
			0 -> IntOffset(0, swipeableState.offset.value.roundToInt())
			1 -> IntOffset(swipeableState.offset.value.roundToInt(), 0)
			else -> {
				val offsetDelta = p0 as Float
				val state = swipeableState
				val next = state.g.floatValue + offsetDelta
				// With g 90, delta 20, k 0 and l 100: next is 110, clamped is 100 and overflow is
				// 10. e then receives 100 plus the resistance for 10, or 100 plus 0 when no
				// resistance is set.
				val clamped = next.coerceIn(state.k, state.l)
				val overflow = next - clamped
				val resistance = state.`getResistance$material`()
				val resistanceDelta = resistance?.computeResistance(overflow) ?: 0.0f
				state.e.floatValue = clamped + resistanceDelta
				state.f.floatValue = overflow
				state.g.floatValue = next
				Unit
			}
		}
	}
}
