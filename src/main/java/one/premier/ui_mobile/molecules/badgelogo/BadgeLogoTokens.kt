/*
 * Holds the fixed dp sizes of the badge logo for each Size. height sizes the loaded image, while
 * skeletonWidth and skeletonHeight size the shimmer block, so the skeleton stays a little shorter
 * than the real logo.
 */
package one.premier.ui_mobile.molecules.badgelogo

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.dp
import one.premier.ui_core.base.BaseTokens
import one.premier.ui_mobile.molecules.badgelogo.BadgeLogoProperties.Size

@Immutable
internal object BadgeLogoTokens : BaseTokens {
    private val heightMedium = 24.dp
    private val heightSmall = 16.dp

    private val skeletonWidthMedium = 68.dp
    private val skeletonWidthSmall = 52.dp

    private val skeletonHeightMedium = 20.dp
    private val skeletonHeightSmall = 14.dp

    @Stable
    fun height(size: Size) = when (size) {
        Size.M -> heightMedium
        Size.S -> heightSmall
    }

    @Stable
    fun skeletonHeight(size: Size) = when (size) {
        Size.M -> skeletonHeightMedium
        Size.S -> skeletonHeightSmall
    }

    @Stable
    fun skeletonWidth(size: Size) = when (size) {
        Size.M -> skeletonWidthMedium
        Size.S -> skeletonWidthSmall
    }
}
