/*
 * Draws a navigation rail item's icon with an animated tint. The target color comes from colors
 * for the selected and enabled pair, and the icon reads it through LocalContentColor. The label is
 * never drawn here; label and alwaysShowLabel only decide the icon box's semantics.
 */
package valvovia

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.NavigationRailItemColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.semantics.clearAndSetSemantics

@Composable
internal fun NavigationRailItemContent(
    colors: NavigationRailItemColors,
    selected: Boolean,
    enabled: Boolean,
    animationSpec: FiniteAnimationSpec<Color>,
    label: (@Composable () -> Unit)?,
    alwaysShowLabel: Boolean,
    icon: @Composable () -> Unit,
) {
    // Changing selected or enabled retargets the animation; the first composition starts at the
    // target without a transition.
    val iconColor by animateColorAsState(
        targetValue = colors.iconColor(selected, enabled),
        animationSpec = animationSpec,
    )

    // With a visible label (present and either always shown or selected), the icon's semantics are
    // cleared; otherwise they stay.
    val ripple = if (label != null && (alwaysShowLabel || selected))
        Modifier.clearAndSetSemantics { }
    else
        Modifier

    Box(
        modifier = ripple,
        contentAlignment = Alignment.TopStart,
    ) {
        CompositionLocalProvider(
            LocalContentColor provides iconColor,
            content = icon,
        )
    }
}
