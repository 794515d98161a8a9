/*
 * Resolves switcher track and knob colours from the theme according to selection and
 * SwitcherProperties.State. The track colour is returned as an animated State, so any change fades
 * over the duration taken from SwitcherTokens.animationSpec. The knob colour is a plain value that
 * switches at once.
 */
package one.premier.ui_mobile.atoms.switcher

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

import one.premier.ui_mobile.theme.PremierTheme

@Immutable
object SwitcherColors {
    @Composable
    fun backgroundColor(isSelected: Boolean, state: SwitcherProperties.State): State<Color> {
        // Only Default distinguishes selected from unselected; Disabled and Skeleton ignore
        // isSelected.
        val colorTarget = when (state) {
            SwitcherProperties.State.Default -> {
                if (isSelected) PremierTheme.colorScheme.controlPrimary else PremierTheme.colorScheme.stateActive
            }
            SwitcherProperties.State.Disabled -> {
                PremierTheme.colorScheme.bgTertiary
            }
            SwitcherProperties.State.Skeleton -> {
                PremierTheme.colorScheme.bgSecondary
            }
        }
        // A new tween with default easing is built here, so only the duration is reused from the
        // token spec.
        return animateColorAsState(
            targetValue = colorTarget,
            animationSpec = tween(SwitcherTokens.animationSpec.durationMillis),
            label = "backgroundColor"
        )
    }

    @Composable
    @ReadOnlyComposable
    fun knobbColor(state: SwitcherProperties.State): Color {
        return when (state) {
            SwitcherProperties.State.Default -> PremierTheme.colorScheme.controlContrast
            SwitcherProperties.State.Disabled -> PremierTheme.colorScheme.bgQuaternary
            // A transparent knob leaves only the skeleton track visible.
            SwitcherProperties.State.Skeleton -> Color.Transparent
        }
    }

    const val KNOBB_SHADOW_ALPHA = 0.2f

}
