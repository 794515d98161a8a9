/*
 * Large avatar sizes: 96 dp wide, at most two text lines, and a 100×24 dp body skeleton. Beyond
 * the shared tokens it adds a 100×20 dp caption skeleton, heading and caption typographies from
 * the theme, and a spacing for text.
 */
package one.premier.ui_mobile.molecules.avatar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import one.premier.ui_core.atoms.Padding
import one.premier.ui_mobile.atoms.icon_placeholder.IconPlaceholderProperties
import one.premier.ui_mobile.theme.PremierTheme

@Immutable
object LargeAvatarTokens: AvatarTokens {
    override val spacer = Padding.x4
    override val skeletonBodySize = DpSize(100.dp, 24.dp)
    override val textMaxLines = 2
    override val avatarWidth = 96.dp
    val skeletonCaptionSize = DpSize(100.dp, 20.dp)

    @Composable
    @ReadOnlyComposable
    fun avatarTextTypography(): TextStyle = PremierTheme.typography.heading1

    @Composable
    @ReadOnlyComposable
    fun captionTypography(): TextStyle = PremierTheme.typography.caption3

    fun textSpacing() = Padding.x1

    /**
     * Returns the same 24 placeholder size as the medium tokens despite the larger width.
     */
    override fun imageHolderSize(): IconPlaceholderProperties.Size {
        return IconPlaceholderProperties.Size.DP24
    }
}
