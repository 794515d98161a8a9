/*
 * Draws a rounded progress bar by passing the progress lambda and the height, used as stroke
 * width, to the core Timeline widget, with colors from the dark color scheme.
 */
package one.premier.ui.mobile.widgets.timeline

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import one.premier.ui.core.tokens.color.ColorScheme
import one.premier.ui.core.tokens.color.darkColorScheme

/**
 * Built once and shared by every Timeline call, so the colors do not follow the current theme.
 */
private val colorScheme: ColorScheme = darkColorScheme()

@Composable
fun Timeline(
    progress: () -> Float,
    height: Dp,
    modifier: Modifier = Modifier,
) {
    val requireColorScheme = colorScheme
    val trackColor = requireColorScheme.iconPrimary
    val backgroundColor = requireColorScheme.borderFocus
    val isTrackRound = true
    // The qualified name selects the core widget rather than this same-named function.
    one.premier.ui.core.widgets.timeline.Timeline(
        progress = progress,
        strokeWidth = height,
        progressColor = trackColor,
        backgroundColor = backgroundColor,
        rounded = isTrackRound,
        modifier = modifier,
    )
}
