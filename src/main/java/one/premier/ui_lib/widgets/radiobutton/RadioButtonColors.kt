/*
 * Maps a radio button's state and type to theme colors for RadioButtonImpl and the loading
 * skeleton. Every function reads PremierTheme.colorScheme, so each must be called inside a
 * composition under that theme.
 */
package one.premier.ui_lib.widgets.radiobutton

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import one.premier.ui_lib.theme.PremierTheme

@Immutable
object RadioButtonColors {
  @Composable
  @ReadOnlyComposable
  internal fun borderColor(
    state: RadioButtonProperties.State,
    type: RadioButtonProperties.Type
  ) = when (state) {
    // For Filled, RadioButtonImpl draws this color as a solid disc, so it is the visible fill and
    // not just an outline.
    RadioButtonProperties.State.Active   -> when (type) {
      RadioButtonProperties.Type.Filled -> PremierTheme.colorScheme.controlPrimary
      else                              -> PremierTheme.colorScheme.border
    }
    RadioButtonProperties.State.Disabled -> PremierTheme.colorScheme.border
    // RadioButton draws Loading with the skeleton and never calls this for that state.
    RadioButtonProperties.State.Loading  -> Color.Transparent
  }
  
  @Composable
  @ReadOnlyComposable
  internal fun radioColor(
    state: RadioButtonProperties.State,
    type: RadioButtonProperties.Type,
  ) = when (state) {
    RadioButtonProperties.State.Active   -> when (type) {
      RadioButtonProperties.Type.Filled -> PremierTheme.colorScheme.iconTertiary
      else                              -> Color.Transparent
    }
    RadioButtonProperties.State.Disabled -> when (type) {
      RadioButtonProperties.Type.Filled -> PremierTheme.colorScheme.iconSecondary
      else                              -> Color.Transparent
    }
    // Loading uses stateDisabled for every type, the same color that skeleton() returns.
    RadioButtonProperties.State.Loading  -> PremierTheme.colorScheme.stateDisabled
  }
  
  @Composable
  @ReadOnlyComposable
  fun skeleton() = PremierTheme.colorScheme.stateDisabled
}
