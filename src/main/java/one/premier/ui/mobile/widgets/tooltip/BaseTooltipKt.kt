package one.premier.ui.mobile.widgets.tooltip

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import kotlinx.coroutines.CoroutineScope

/**
 * [state] - options for calculating arrow offset, the default value is [TooltipProperties.State.Center]
 * [position] - tooltip position relative to domain component, the default value is [TooltipProperties.Position.Up]
 * [tooltipState] - options for managing popup state and animation
 * [dismissOnClickOutside] - wraps [content] in a box that handles long clicks. The default value is true.
 * [backPressed] - back press state passed to [TooltipBox]
 * [contentBox] - content of the component over which the tooltip will appear
 * [content] - content of the tooltip
 */

@Composable
fun BaseTooltip(
    state: TooltipProperties.State? = TooltipProperties.State.Center,
    position: TooltipProperties.Position? = TooltipProperties.Position.Up,
    tooltipState: TooltipState? = null,
    dismissOnClickOutside: Boolean = true,
    tokens: TooltipTokens,
    colorTokens: TooltipColors,
    backPressed: MutableState<Boolean>,
    contentBox: @Composable BoxScope.() -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    val coroutineScope: CoroutineScope = rememberCoroutineScope()

    // A caller-supplied state takes precedence. Otherwise one is remembered so it survives
    // recomposition. Switching between null and non-null changes which state is used.
    val tooltipStateInit = tooltipState ?: remember { TooltipState() }

    val density = LocalDensity.current

    val positionProvider: TooltipPositionProvider =
        remember(position, state, density) {
            TooltipPositionProvider(
                position = position,
                state = state,
                space = density,
                tokens = tokens,
            )
        }

    TooltipBox(
        contentBox = contentBox,
        tooltipState = tooltipStateInit,
        tokens = tokens,
        colors = colorTokens,
        positionProvider = positionProvider,
        position = position,
        state = state,
        backPressed = backPressed,
        tooltipContent = {
            if (dismissOnClickOutside) {
                // Keyed on scope and state so the handler follows a replaced tooltip state.
                val tooltipLongClickHandler = remember(coroutineScope, tooltipStateInit) {
                    TooltipLongClickHandler(
                        coroutineScope,
                        tooltipStateInit
                    )
                }
                // Only this wrapper adds long-click handling. With dismissOnClickOutside false,
                // content is drawn without it.
                Box(
                    modifier = Modifier
                        .appendLongClick(tooltipLongClickHandler),
                ) {
                    content()
                }
            } else {
                content()
            }
        },
    )
}
