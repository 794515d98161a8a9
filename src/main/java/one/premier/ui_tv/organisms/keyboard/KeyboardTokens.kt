/*
 * Shared keyboard constants: dp sizes for the full and numeric layouts, an animation duration in
 * milliseconds, and signed cursor step offsets.
 */
package one.premier.ui_tv.organisms.keyboard

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.dp

@Immutable
object KeyboardTokens {
    const val DURATION_ANIM_HEIGHT_MS = 150
    const val CURSOR_POSITION_MOVE_LEFT = -1
    const val CURSOR_POSITION_MOVE_RIGHT = +1

    val WIDTH = 592.dp
    val HEIGHT = 236.dp

    val ROW_WIDTH = 524.dp
    val ROW_HEIGHT = 44.dp

    val WIDTH_INVISIBLE_STUB = 0.dp

    val NUMERIC_KEYBOARD_WIDTH = 140.dp
    val NUMERIC_KEYBOARD_HEIGHT = 200.dp
}
