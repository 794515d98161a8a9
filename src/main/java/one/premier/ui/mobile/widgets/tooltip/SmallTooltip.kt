/*
 * Draws a compact tooltip by handing all framing work to BaseTooltip with the small token and
 * color sets, and supplying only a centered text body. Placement, optional TooltipState, the
 * back-press flag, outside-click dismissal and the anchor content are passed through unchanged.
 */
package one.premier.ui.mobile.widgets.tooltip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import one.premier.ui.mobile.widgets.text.Text

/**
 * backPressed has no default, so every caller must supply a MutableState; it is forwarded as is.
 */
@Composable
fun SmallTooltip(
    text: String,
    state: TooltipProperties.State = TooltipProperties.State.Center,
    position: TooltipProperties.Position = TooltipProperties.Position.Up,
    tooltipState: TooltipState? = null,
    backPressed: MutableState<Boolean>,
    dismissOnOutsideClick: Boolean = true,
    content: @Composable BoxScope.() -> Unit,
) {
    // The same token and color objects also style the body below, which keeps padding, text color
    // and typography consistent with the frame.
    BaseTooltip(
        state = state,
        position = position,
        tooltipState = tooltipState,
        tooltipTokens = SmallTooltipTokens,
        tooltipColors = SmallTooltipColors,
        backPressed = backPressed,
        dismissOnOutsideClick = dismissOnOutsideClick,
        body = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(SmallTooltipTokens.padding),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Text beyond SmallTooltipTokens.maxLines (3) is cut with an ellipsis instead of
                // making the tooltip taller.
                Text(
                    text = text,
                    modifier = Modifier,
                    color = SmallTooltipColors.text(),
                    maxLines = SmallTooltipTokens.maxLines,
                    overflow = TextOverflow.Ellipsis,
                    style = SmallTooltipTokens.typography()
                )
            }
        },
        content = content
    )
}
