package one.premier.ui_mobile.molecules.status

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import one.premier.ui_core.atoms.Padding
import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.molecules.indicator.Indicator

/**
 * A composable that displays a status component consisting of an indicator and a label.
 * This is a wrapper function that exposes a public API while delegating the actual
 * implementation to a private helper function.
 *
 * @param text The text label for the status component. This is displayed next to the status indicator.
 * @param state The current state of the status component, represented by [StatusProperties.State].
 *              It determines the appearance of the indicator.
 */
@Composable
public fun Status(
    text: String,
    state: StatusProperties.State,
) {
    // The objects themselves are passed because the parameters are typed as those object types, so
    // no other tokens or colors can be supplied.
    StatusImpl(
        text = text,
        state = state,
        tokens = StatusTokens,
        colors = StatusColors,
    )
}

/**
 * Private helper function that contains the actual implementation of the Status component.
 *
 * @param text The text label for the status component.
 * @param state The current state of the status component.
 * @param tokens Design tokens providing consistent styling values.
 * @param colors Color tokens for different states.
 */
@Composable
private fun StatusImpl(
    text: String,
    state: StatusProperties.State,
    tokens: StatusTokens,
    colors: StatusColors,
) {
    // The row height is fixed rather than sized to its content, and both children are centred
    // vertically inside it.
    Row(modifier = Modifier.height(tokens.CONTAINER_HEIGHT), verticalAlignment = Alignment.CenterVertically) {
        Indicator(
            color = colors.indicatorColor(state),
        )
        // Fixed horizontal gap between the indicator and the label.
        Spacer(modifier = Modifier.width(Padding.x4))
        Text(
            text = text,
            color = colors.statusColor(state),
            style = tokens.textTypography(),
            maxLines = tokens.TEXT_MAX_LINES,
        )
    }
}
