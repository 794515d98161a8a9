/*
 * Holds the badge's fixed dimensions and maps each Size to them: the logo height, and the
 * placeholder width and height. Each lookup is a when expression over Size with no else branch.
 * Adding a size therefore requires a new branch in all three lookups before the code compiles.
 */
package one.premier.ui_tv.molecules.badgelogo

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import one.premier.ui_core.base.BaseTokens

@Immutable
internal object BadgeLogoTokens : BaseTokens {
    private val HEIGHT_M = 24.dp
    private val HEIGHT_S = 16.dp
    private val SKELETON_WIDTH_M = 68.dp
    private val SKELETON_WIDTH_S = 52.dp
    private val SKELETON_HEIGHT_M = 20.dp
    private val SKELETON_HEIGHT_S = 14.dp
    /**
     * This is the message thrown by the logo renderer when a badge that is not in the skeleton
     * state gets no vector.
     */
    val LOGO_NULL_ERROR = generateNullParamError("Logo", "Default")

    @Stable
    fun height(size: BadgeLogoProperties.Size): Dp {
        // For example, Size.S gives a 16 dp image height, and the renderer adds its padding around
        // that.
        return when (size) {
            BadgeLogoProperties.Size.M -> HEIGHT_M
            BadgeLogoProperties.Size.S -> HEIGHT_S
        }
    }

    @Stable
    fun skeletonHeight(size: BadgeLogoProperties.Size): Dp {
        return when (size) {
            BadgeLogoProperties.Size.M -> SKELETON_HEIGHT_M
            BadgeLogoProperties.Size.S -> SKELETON_HEIGHT_S
        }
    }

    @Stable
    fun skeletonWidth(size: BadgeLogoProperties.Size): Dp {
        return when (size) {
            BadgeLogoProperties.Size.M -> SKELETON_WIDTH_M
            BadgeLogoProperties.Size.S -> SKELETON_WIDTH_S
        }
    }
}
