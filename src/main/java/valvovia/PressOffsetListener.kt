/*
 * Offset callback that records in a shared BooleanRef that it fired, then forwards the offset.
 * Every mode does the same, and the flag is set first, so it stays true even if onOffset throws.
 */
package valvovia

import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Ref

class PressOffsetListener(
    val wasTriggered: Ref.BooleanRef,
    val onOffset: (Offset) -> Unit,
    val mode: Int,
) : (Offset) -> Unit {

    override fun invoke(offset: Offset) {
        when (mode) {
            0 -> {
                wasTriggered.element = true
                onOffset(offset)
            }

            1 -> {
                wasTriggered.element = true
                onOffset(offset)
            }

            else -> {
                wasTriggered.element = true
                onOffset(offset)
            }
        }
    }
}
