/*
 * Supplies size and shape constants for tabs: heights and top padding chosen by Size and Variant,
 * underline and content heights, and skeleton placeholder shapes and sizes. The private height
 * values feed both tabHeight and the skeleton sizes, so a skeleton matches the height of the tab
 * it stands in for.
 */
package one.premier.ui.v3_1.mobile.molecules.tab

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import one.premier.ui.v3_1.core.atoms.CornerRadius
import one.premier.ui.v3_1.core.atoms.Spacing
import one.premier.ui.v3_1.mobile.molecules.tab.TabProperties.Size
import one.premier.ui.v3_1.mobile.molecules.tab.TabProperties.Variant

@Immutable
internal object TabTokens {
    private val contentTopPaddingLarge : Dp = 6.dp
    private val contentTopPaddingRound : Dp = 2.dp
    private val tabHeightMedium : Dp = 24.dp
    private val tabHeightLarge : Dp = 32.dp

    /**
     * Only medium size looks at variant. M Swipe gets Spacing.x0, M Round gets 2dp, and L gets 6dp
     * for both variants.
     */
    @Stable
    fun getContentTopPadding(
        size: Size,
        variant: Variant
    ) : Dp = when(size){
        Size.M -> when(variant){
            Variant.Swipe -> Spacing.x0
            Variant.Round -> contentTopPaddingRound
        }
        Size.L -> contentTopPaddingLarge
    }

    const val CORNER_VALUE = 50f

    @Stable
    fun tabHeight(size: Size) : Dp {
        return when(size){
            Size.M -> tabHeightMedium
            Size.L -> tabHeightLarge
        }
    }


    val TAB_UNDERLINE_HEIGHT: Dp = 2.dp
    val TAB_CONTENT_HEIGHT: Dp = 20.dp
    val TAB_UNDERLINE_PADDING_L : Dp = 2.dp

    private val skeletonWidth = 88.dp
    val SKELETON_ROUNDED_SHAPE_M: RoundedCornerShape = RoundedCornerShape(CornerRadius.small3X)
    val SKELETON_ROUNDED_SHAPE_L: RoundedCornerShape = RoundedCornerShape(CornerRadius.small2X)
    /**
     * Both skeleton sizes reuse the private tab heights with a fixed 88dp width; for example, M is
     * 88dp by 24dp.
     */
    val SKELETON_SIZE_M: DpSize = DpSize(skeletonWidth, tabHeightMedium)
    val SKELETON_SIZE_L: DpSize = DpSize(skeletonWidth, tabHeightLarge)
}
