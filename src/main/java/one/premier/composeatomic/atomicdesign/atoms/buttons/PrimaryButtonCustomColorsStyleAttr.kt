/*
 * Primary button colors whose three values can each be overridden per instance and otherwise fall
 * back to theme colors.
 */
package one.premier.composeatomic.atomicdesign.atoms.buttons

import androidx.compose.ui.graphics.Color
import one.premier.composeatomic.theme.PremierColors

/**
 * The default image color is the tertiary icon color, not the contrast one that
 * PrimaryButtonStyleAttr uses.
 */
class PrimaryButtonCustomColorsStyleAttr(
  colors: PremierColors,
  override val contentColor: Color = colors.colorTextContrast,
  override val imageColor: Color = colors.colorIconTertiary,
  override val background: Color = colors.colorControlPrimary,
) : ButtonColorStyleAttr()
