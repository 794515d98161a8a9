/*
 * Picks toggle colors from PremierTheme.colorScheme based on the checked flag and
 * ToggleProperties.State. The background color animates toward its target using the toggle token
 * duration, while the track color switches at once.
 */
package one.premier.ui.v3_1.mobile.molecule.toggle

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import one.premier.ui.v3_1.mobile.theme.PremierTheme

@Immutable
public object ToggleColors {
  @Composable
  internal fun backgroundColor(checked: Boolean, state: ToggleProperties.State): State<Color> {
    // Only Default depends on checked: checked gives controlPrimary and unchecked gives
    // stateActive, while Disabled and Skeleton ignore checked.
    val targetColor = when (state) {
      ToggleProperties.State.Default -> if (checked) PremierTheme.colorScheme.controlPrimary else PremierTheme.colorScheme.stateActive
      ToggleProperties.State.Disabled -> PremierTheme.colorScheme.stateDisabled
      ToggleProperties.State.Skeleton -> PremierTheme.colorScheme.bgSecondary
    }

    // Only the duration of the Float TweenSpec in ToggleTokens is reused, building a Color tween
    // of 200 ms.
    return animateColorAsState(
      targetValue = targetColor,
      animationSpec = tween(ToggleTokens.animationSpec.durationMillis),
      label = "backgroundColor",
    )
  }

  @Composable
  internal fun trackColor(state: ToggleProperties.State): Color = if (state == ToggleProperties.State.Disabled) {
    PremierTheme.colorScheme.border
  } else {
    PremierTheme.colorScheme.controlContrast
  }
}
