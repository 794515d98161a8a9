/*
 * Renders a number centred vertically at the start of the parent box in two stacked layers: a
 * filled dark text, then a copy drawn only as a gradient outline, both styled by TopTokens.
 */
package one.premier.ui_mobile.organisms.poster.top

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import one.premier.ui_mobile.atoms.text.Text

@Composable
fun BoxScope.Top(
    number: Int,
) {
    val tokens = TopTokens
    // Both layers share this string, alignment and single-line limit, so the outline sits exactly
    // over the fill.
    val numberText = "$number"

    Text(
        modifier = Modifier
            .align(Alignment.CenterStart),
        text = numberText,
        style = tokens.TOP_TEXT_STYLE,
        color = tokens.TOP_TEXT_COLOR,
        maxLines = 1,
    )

    // Gradient outline drawn over the filled number
    Text(
        modifier = Modifier
            .align(Alignment.CenterStart),
        text = numberText,
        style = tokens.buildStrokeTextStyle(),
        maxLines = 1,
    )
}
