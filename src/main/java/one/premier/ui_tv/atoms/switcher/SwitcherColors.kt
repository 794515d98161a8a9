/*
 * Maps switcher state and selection to theme colours. The track colour comes back as an animated
 * State that fades to its target over 200 ms, while the knob and shimmer colours are read from the
 * theme directly. Skeleton maps to transparent for both the track and the knob.
 */
package one.premier.ui_tv.atoms.switcher

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import one.premier.ui_tv.theme.PremierTheme

@Immutable
internal object SwitcherColors {
    @Composable
    fun backgroundColor(
        state: SwitcherProperties.State,
        selected: Boolean,
    ): State<Color> {
        val targetColor = when (state) {
            // Only Default depends on selection, using controlPrimary when on and stateActive when
            // off, while Disabled uses stateDisabled either way.
            SwitcherProperties.State.Default -> if (selected) PremierTheme.colorScheme.controlPrimary else PremierTheme.colorScheme.stateActive
            SwitcherProperties.State.Disabled -> PremierTheme.colorScheme.stateDisabled
            SwitcherProperties.State.Skeleton -> Color.Transparent
        }

        // Returning the State instead of its value lets the caller read the colour during drawing.
        return animateColorAsState(
            targetValue = targetColor,
            animationSpec = tween(durationMillis = 200),
            label = "backgroundColor"
        )
    }

    /**
     * Unlike backgroundColor, which holds animation state, this only reads the theme, so it can be
     * read-only.
     */
    @Composable
    @ReadOnlyComposable
    fun knobbColor(
        state: SwitcherProperties.State,
    ): Color = when (state) {
        SwitcherProperties.State.Default -> PremierTheme.colorScheme.controlContrast
        SwitcherProperties.State.Disabled -> PremierTheme.colorScheme.bgQuaternary
        SwitcherProperties.State.Skeleton -> Color.Transparent
    }

    @Composable
    @ReadOnlyComposable
    fun shimmerColor() = PremierTheme.colorScheme.bgSecondary
}
