/*
 * Defines the sizing and typography values an avatar layout reads. Spacer, skeleton body size,
 * text line limit, width and placeholder icon size must come from each implementation. Border
 * thickness, skeleton corner radius and body typography have defaults.
 */
package one.premier.ui_mobile.molecules.avatar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import one.premier.ui_core.atoms.Rounding
import one.premier.ui_core.base.BaseTokens
import one.premier.ui_mobile.atoms.icon_placeholder.IconPlaceholderProperties
import one.premier.ui_mobile.theme.PremierTheme

@Immutable
interface AvatarTokens: BaseTokens {
    val spacer: Dp
    val skeletonBodySize: DpSize
    val textMaxLines: Int
    val avatarWidth: Dp
    fun borderThickness(): Dp = 2.dp
    fun skeletonCornerRadius(): Dp = Rounding.XS4

    /**
     * Reads the current theme, so it can only be called during composition.
     */
    @Composable
    @ReadOnlyComposable
    fun bodyTypography(): TextStyle = PremierTheme.typography.body3

    fun imageHolderSize(): IconPlaceholderProperties.Size
}
