/*
 * Picks theme colors for a toggle from its checked flag and state. The background color animates
 * toward its target over the token tween duration, while the track color is returned directly
 * without animation.
 */
package one.premier.ui.v3_1.mobile.molecules.toggle

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

import one.premier.ui.v3_1.mobile.theme.PremierTheme

@Immutable
internal object ToggleColors {

    @Composable
    internal fun backgroundColor(checked: Boolean, state: ToggleProperties.State): State<Color> {
        // Only Default looks at checked, so changing checked while Disabled or Skeleton leaves the
        // background unchanged.
        val targetValue = when (state) {
            ToggleProperties.State.Default -> {
                if (checked) PremierTheme.colorScheme.controlPrimary
                else PremierTheme.colorScheme.stateActive
            }

            ToggleProperties.State.Disabled -> {
                PremierTheme.colorScheme.stateDisabled
            }

            ToggleProperties.State.Skeleton -> {
                PremierTheme.colorScheme.bgSecondary
            }
        }

        return animateColorAsState(
            targetValue = targetValue,
            animationSpec = tween(ToggleTokens.animationSpec.durationMillis),
            label = "backgroundColor"
        )
    }

    @Composable
    internal fun trackColor(state: ToggleProperties.State): Color {
        return if (state == ToggleProperties.State.Disabled) {
            PremierTheme.colorScheme.border
        } else {
            PremierTheme.colorScheme.controlContrast
        }
    }
}
