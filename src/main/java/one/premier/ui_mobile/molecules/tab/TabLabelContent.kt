/*
 * Builds a composable label slot that shortens long text and draws it on one line in the caller's
 * color, with the text style for the given size.
 */
package one.premier.ui_mobile.molecules.tab

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import kotlin.math.min
import one.premier.ui_core.atoms.text.Text

internal fun tabLabelContent(
    text: String,
    maxLength: Int,
    size: TabProperties.Size,
): @Composable (Color) -> Unit = { color ->
    // Texts longer than maxLength are cut and end with an ellipsis
    val cutTabText = if (text.length > maxLength) {
        // For example, maxLength 30 and a 35-character text give 30 characters plus the ellipsis.
        text.substring(0, min(text.length, maxLength)) + "…"
    } else {
        text
    }
    Text(
        text = cutTabText,
        style = TabTokens.textStyle(size),
        color = color,
        maxLines = TabTokens.MAX_TEXT_LINES,
    )
}
