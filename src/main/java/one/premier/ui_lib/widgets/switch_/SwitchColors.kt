/*
 * Holds the switch's colors and picks the background for a given state and checked type. The
 * choice is returned as an animated Compose state, so color changes fade over the switch's tween
 * duration. The default set is built from the color scheme's roles on first read and is then
 * reused from a cached slot.
 */
package one.premier.ui_lib.widgets.switch_

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import one.premier.ui_lib.tokens.ColorScheme

data class SwitchColors(
    val defaultBackground: Color,
    val filledBackground: Color,
    val filledDisabledBackground: Color,
    val skeleton: Color,
    val track: Color,
) {

    @Composable
    internal fun backgroundColor(
        state: SwitchProperties.State,
        type: SwitchProperties.Type,
    ): State<Color> {
        // Only Active and Disabled depend on the type. Loading always uses the default background
        // and Skeleton its own color, whatever the type. An unchecked Disabled switch keeps the
        // default background.
        val color = when (state) {
            SwitchProperties.State.Loading -> defaultBackground
            SwitchProperties.State.Active -> when (type) {
                SwitchProperties.Type.Empty -> defaultBackground
                SwitchProperties.Type.Filled -> filledBackground
            }
            SwitchProperties.State.Disabled -> when (type) {
                SwitchProperties.Type.Empty -> defaultBackground
                SwitchProperties.Type.Filled -> filledDisabledBackground
            }
            SwitchProperties.State.Skeleton -> skeleton
        }

        // Reuses only the duration of the token spec, which is 100 ms.
        return animateColorAsState(
            targetValue = color,
            animationSpec = tween(SwitchTokens.animationSpec.durationMillis),
            label = "backgroundColor",
        )
    }

}

val ColorScheme.defaultSwitchColors: SwitchColors
    @Composable @Stable get() {
        // The stored value is read first; a new instance is built and written back only when it is
        // null.
        var colors = defaultSwitchColorsCached
        if (colors == null) {
            colors = SwitchColors(
                defaultBackground = controlSecondary,
                filledBackground = controlPrimary,
                filledDisabledBackground = controlDisabled,
                skeleton = bgQuaternary,
                track = iconContrast,
            )
            defaultSwitchColorsCached = colors
        }
        return colors
    }
