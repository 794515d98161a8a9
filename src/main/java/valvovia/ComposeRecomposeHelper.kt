package valvovia

import androidx.compose.ui.layout.Placeable

/**
 * Layout helpers shared by the placement lambdas.
 */
object ComposeRecomposeHelper {
    /** X offset of [placeable] in a row [width] wide: the free space split by [divisor] (2 centres it). */
    fun alignOffset(placeable: Placeable, width: Int, divisor: Int): Int = (width - placeable.width) / divisor

    /** Y offset of [placeable] in a column [height] high: the free space split by [divisor] (2 centres it). */
    fun offsetY(placeable: Placeable, height: Int, divisor: Int): Int = (height - placeable.height) / divisor
}
