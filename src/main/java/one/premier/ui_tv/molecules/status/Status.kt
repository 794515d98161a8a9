/*
 * Draws a status label as a row holding an Indicator and then a line of text, both colored by a
 * StatusProperties.State. The public Status passes the StatusTokens and StatusColors objects into
 * StatusImpl. StatusImpl reads its sizes and typography from the tokens and gets both colors for
 * the state from the color object.
 */
package one.premier.ui_tv.molecules.status

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import one.premier.ui_core.atoms.Padding
import one.premier.ui_tv.atoms.text.Text
import one.premier.ui_tv.molecules.indicator.Indicator
import one.premier.ui_tv.molecules.indicator.IndicatorProperties

@Composable
fun Status(
    text: String,
    state: StatusProperties.State,
) {
    // StatusImpl reads its sizing and palette only through t and c, which here are the shared
    // StatusTokens and StatusColors objects.
    StatusImpl(
        text = text,
        state = state,
        t = StatusTokens,
        c = StatusColors
    )
}

@Composable
private fun StatusImpl(
    text: String,
    state: StatusProperties.State,
    t: StatusTokens,
    c: StatusColors
) {
    // The row has the fixed token height, centers the indicator and text vertically, and separates
    // them by Padding.x4.
    Row(
        modifier = Modifier.height(t.CONTAINER_HEIGHT),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Padding.x4)
    ) {
        // with(c) puts indicatorColor and statusColor in scope as members of StatusColors.
        with(c) {
            Indicator(
                color = indicatorColor(state),
                state = IndicatorProperties.State.Default
            )
            Text(
                text = text,
                color = statusColor(state),
                maxLines = t.TEXT_MAX_LINES,
                style = t.textTypography()
            )
        }
    }
}
