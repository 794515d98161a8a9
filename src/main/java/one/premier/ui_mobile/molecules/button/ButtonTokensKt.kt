/*
 * Picks the token object for a button size and works out how a button icon is drawn, returning the
 * vector together with an optional tint filter.
 */
package one.premier.ui_mobile.molecules.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import one.premier.ui_core.rememberRecoloredIcon
import one.premier.ui_mobile.molecules.button.ButtonProperties.Size

@Stable
internal fun getButtonTokens(size: Size): ButtonTokens = when (size) {
    Size.L -> LargeButtonTokens
    Size.M -> MediumButtonTokens
    Size.S -> SmallButtonTokens
}

@Composable
internal fun resolveIconState(
    icon: ImageVector,
    color: ButtonIconColor?,
    defaultTint: Color,
): Pair<ImageVector, ColorFilter?> = when (color) {
    // No requested color falls back to the caller's default tint.
    null, ButtonIconColor.Default -> Pair(icon, ColorFilter.tint(defaultTint))
    // A null filter keeps the icon's own colors. RecolorWhite instead returns the icon from
    // rememberRecoloredIcon, using its color or defaultTint when that is null, so no filter is
    // added on top.
    ButtonIconColor.Preserve -> Pair(icon, null)
    is ButtonIconColor.Tint -> Pair(icon, ColorFilter.tint(color.color))
    is ButtonIconColor.RecolorWhite -> Pair(
        rememberRecoloredIcon(icon, color.color ?: defaultTint),
        null,
    )
}
