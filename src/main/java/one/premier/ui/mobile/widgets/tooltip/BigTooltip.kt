/*
 * Renders a large tooltip with a text message and a round close button, attached to content
 * supplied by the caller. BaseTooltip handles showing, positioning and back presses, using the
 * sizes from BigTooltipTokens and the colors from BigTooltipColors. The same TooltipState is
 * shared by BaseTooltip and the close button. If the caller passes none, a local one is
 * remembered. Pressing close calls hide on that state and later clears its click flags.
 */
package one.premier.ui.mobile.widgets.tooltip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import one.premier.icons.general.IconsGeneral
import one.premier.icons.general.x.XClose
import one.premier.ui.mobile.theme.PremierTheme
import one.premier.ui.mobile.widgets.button.Button
import one.premier.ui.mobile.widgets.button.ButtonProperties
import one.premier.ui.mobile.widgets.text.Text

@Composable
fun BigTooltip(
    text: String,
    state: TooltipProperties.State = TooltipProperties.State.Center,
    position: TooltipProperties.Position = TooltipProperties.Position.Up,
    tooltipState: TooltipState? = null,
    backPressed: MutableState<Boolean>,
    visible: Boolean = true,
    content: @Composable BoxScope.() -> Unit,
) {

    val tokens = BigTooltipTokens
    val colors = BigTooltipColors
    val scope  = rememberCoroutineScope()
    // The remembered fallback keeps the same state across recompositions. A new instance on each
    // recomposition would lose the hide and click flags.
    val tooltipState = tooltipState ?: remember { TooltipState() }

    BaseTooltip(
        state = state,
        position = position,
        tooltipState = tooltipState,
        visible = visible,
        tokens = tokens,
        colors = colors,
        backPressed = backPressed,
        tooltipContent = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(tokens.padding),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the text the width left after the spacer and button. Long
                // messages are then cut with an ellipsis after tokens.maxLines lines, and the
                // button keeps its place.
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .padding(vertical = 8.dp),
                    text = text,
                    color = colors.text(),
                    maxLines = tokens.maxLines,
                    overflow = TextOverflow.Ellipsis,
                    style = PremierTheme.typography.h4,
                )

                Spacer(Modifier.width(12.dp))

                // Top alignment keeps the close button beside the first line when the text wraps.
                Box(
                    modifier =  Modifier
                        .align(Alignment.Top)
                ) {

                    Button(
                        icon = IconsGeneral.XClose,
                        state = ButtonProperties.State.Active,
                        variant = ButtonProperties.Variant.Round,
                        iconBgColor = colors.closeBtnBackground(),
                        size = ButtonProperties.Size.Small,
                        onClick = {
                            tooltipState.hide()
                            scope.launch {
                                // The flags are cleared DEFAULT_ANIMATION_DURATION milliseconds
                                // after hide. This runs in the composition's scope, so if the
                                // tooltip leaves composition first, the coroutine is cancelled and
                                // both flags stay set.
                                delay(DEFAULT_ANIMATION_DURATION.toLong())
                                tooltipState.isClickActionHandled = false
                                tooltipState.isClicked.value = false
                            }

                        }
                    )
                }
            }
        },
        content =  content,
    )
}
