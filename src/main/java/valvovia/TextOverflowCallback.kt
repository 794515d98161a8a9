package valvovia

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

/**
 * `(TextLayoutResult) -> Unit` used as `onTextLayout`. When [hasOverflow] is still false and
 * the layout overflows visually, sets [overflowShown] and stores the end offset of the last
 * line to keep in [lineEnd].
 *
 * - kind = 0 — takes the end of line `maxLines - 1`.
 * - otherwise — takes the end of line `maxLines - 1`, clamped to the lines actually laid out.
 */
class TextOverflowCallback(
    private val maxLines: Int,
    private val hasOverflow: MutableState<Boolean>,
    private val overflowShown: MutableState<Boolean>,
    private val lineEnd: MutableState<Int?>,
    private val kind: Int,
) : (TextLayoutResult) -> Unit {

    override fun invoke(textLayoutResult: TextLayoutResult) {
        when (kind) {
            0 -> {
                // hasOverflow is only read here. While it stays false, every overflowing layout
                // sets overflowShown and rewrites lineEnd.
                if (!hasOverflow.value && textLayoutResult.hasVisualOverflow) {
                    overflowShown.value = true
                    lineEnd.value = textLayoutResult.getLineEnd(maxLines - 1)
                }
            }

            else -> {
                if (!hasOverflow.value && textLayoutResult.hasVisualOverflow) {
                    overflowShown.value = true
                    val safeIndex = (maxLines - 1).coerceAtMost(textLayoutResult.lineCount - 1).coerceAtLeast(0)
                    lineEnd.value = textLayoutResult.getLineEnd(safeIndex)
                }
            }
        }
    }
}
