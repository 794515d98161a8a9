/*
 * Maps action sheet parts to PremierTheme colors. Each getter is read-only composable and only
 * reads the current color scheme.
 */
package one.premier.ui_mobile.organisms.actionsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import one.premier.ui_mobile.theme.PremierTheme

internal object ActionSheetColors {

  @Composable @ReadOnlyComposable
  fun bgColor(): Color = PremierTheme.colorScheme.bgModal

  @Composable @ReadOnlyComposable
  fun textColor(): Color = PremierTheme.colorScheme.text

  /**
   * Returns a packed ARGB Int instead of a Color, taking the depth-2 shadow color at 55% opacity.
   */
  @Composable @ReadOnlyComposable
  fun shadowColor(): Int = PremierTheme.colorScheme.depth2Shadow.copy(alpha = 0.55f).toArgb()

  @Composable @ReadOnlyComposable
  fun indicatorColor(): Color = PremierTheme.colorScheme.iconSecondary
}
