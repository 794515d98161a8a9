/*
 * Picks a theme background color for a switch from its state and checked type, then animates each
 * change toward it, returning a State<Color> that tweens over the duration in SwitchTokens. It
 * must run in composition, because it reads PremierTheme and keeps animation state.
 */
package one.premier.ui.mobile.widgets.switch_

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import one.premier.ui.mobile.theme.PremierTheme

@Immutable
object SwitchColors {

    @Composable
    internal fun backgroundColor(
        state: SwitchProperties.State,
        type: SwitchProperties.Type
    ): State<Color> {
        // Type only matters for Active and Disabled; Loading and Skeleton ignore it.
        val backgroundColor = when (state) {
            SwitchProperties.State.Loading -> PremierTheme.colorScheme.controlSecondary
            SwitchProperties.State.Active -> when (type) {
                SwitchProperties.Type.Empty -> PremierTheme.colorScheme.controlSecondary
                SwitchProperties.Type.Filled -> PremierTheme.colorScheme.controlPrimary
            }

            SwitchProperties.State.Disabled -> when (type) {
                SwitchProperties.Type.Empty -> PremierTheme.colorScheme.controlSecondary
                SwitchProperties.Type.Filled -> PremierTheme.colorScheme.controlDisabled
            }

            SwitchProperties.State.Skeleton -> PremierTheme.colorScheme.bgQuaternary
        }

        // Only the duration of SwitchTokens.animationSpec is reused here, as a fresh tween for
        // Color, because that spec is typed for Float.
        return animateColorAsState(
            targetValue = backgroundColor,
            animationSpec = tween(SwitchTokens.animationSpec.durationMillis),
            label = "backgroundColor"
        )
    }
}
