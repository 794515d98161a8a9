/*
 * Shows a one-line label beside a horizontal progress bar, centered vertically in a row. The
 * caller sets the label style, the bar's size and colours, and supplies the progress as a lambda
 * that is handed on to Timeline without being read here.
 */
package one.premier.ui.core.widgets.remain

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

import one.premier.ui.core.theme.ColoredTheme
import one.premier.ui_core.atoms.text.Text
import one.premier.ui.core.widgets.timeline.Timeline

@Composable
fun Remain(
    text: String,
    textStyle: TextStyle,
    spacing: Dp,
    width: Dp,
    height: Dp,
    timelineProgress: () -> Float,
    trackColor: Color,
    backgroundColor: Color,
    isTrackRound: Boolean,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier applies only to this row. The spacing goes only between the label and
    // the bar.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(spacing)
    ) {
        // The label colour always comes from the theme's tertiary text colour. The caller cannot
        // override it.
        Text(
            text = text,
            maxLines = 1,
            style = textStyle,
            color = ColoredTheme.colorScheme.textTertiary,
        )

        // The width parameter sets the bar's length, and the height parameter becomes its stroke
        // width.
        Timeline(
            modifier = Modifier.width(width),
            strokeWidth = height,
            progressColor = trackColor,
            rounded = isTrackRound,
            backgroundColor = backgroundColor,
            progress = timelineProgress,
        )
    }
}
