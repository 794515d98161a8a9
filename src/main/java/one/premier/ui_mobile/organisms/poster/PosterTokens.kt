/*
 * Holds the fixed sizes, paddings, corner shapes and line counts used to lay out posters, and
 * picks the right value for a poster's Size or Type. The Size lookups are when-expressions over M
 * and S with no else branch, so the compiler requires each one to cover every Size. Type-based
 * padding instead falls back to an else branch.
 */
package one.premier.ui_mobile.organisms.poster

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.atoms.Rounding

object PosterTokens {

    const val SINGLE_LINE = 1
    const val TWO_LINES = 2
    const val THREE_LINES = 3

    val BADGE_PADDING = PaddingValues(8.dp)
    val BANNER_BADGE_PADDING = PaddingValues(12.dp)
    val PROGRESS_PADDING = PaddingValues(16.dp)

    val BADGE_SPACING = 8.dp
    val SPACE_AFTER_IMAGE = 8.dp
    val SPACE_AFTER_TITLE = 2.dp
    val TEXT_BLOCK_WIDTH = 228.dp
    val TEXT_BLOCK_HEIGHT = 68.dp
    val SPACE_AFTER_TEXT_BLOCK = 4.dp

    val SKELETON_CORNER = RoundedCornerShape(Rounding.XS4)
    val BANNER_SKELETON_CORNER = RoundedCornerShape(Rounding.XS3)

    /**
     * These private sizes are reached only through the Size lookups below. Banner sizes are not
     * just a scaled pair: going from M to S narrows the width from 540 to 320 dp but keeps the
     * height close, 304 versus 296.
     */
    private val bannerImageSizeLarge = DpSize(width = 540.dp, height = 304.dp)
    private val bannerImageSizeSmall = DpSize(width = 320.dp, height = 296.dp)
    private val standardImageSizeMedium = DpSize(width = 280.dp, height = 158.dp)
    private val standardImageSizeSmall = DpSize(width = 240.dp, height = 135.dp)
    private val verticalImageSizeMedium = DpSize(width = 134.dp, height = 200.dp)
    private val verticalImageSizeSmall = DpSize(width = 116.dp, height = 173.dp)
    val TITLE_SKELETON_SIZE = DpSize(width = 34.dp, height = 20.dp)
    val CAPTION_SKELETON_SIZE = DpSize(width = 44.dp, height = 16.dp)

    val ICONS_SIZE = 80.dp
    val DOTS_SIZE = 24.dp
    val STANDARD_ICON_DISTANCE = 77.dp

    /**
     * Like the private image sizes, these widths are exposed only through getSportFaderWidth.
     */
    private val sportFaderWidthMedium = 270.dp
    private val sportFaderWidthSmall = 160.dp

    @Stable
    fun standardImageSize(size: PosterProperties.Size) =
        when (size) {
            PosterProperties.Size.M -> standardImageSizeMedium
            PosterProperties.Size.S -> standardImageSizeSmall
        }

    @Stable
    fun verticalImageSize(size: PosterProperties.Size) =
        when (size) {
            PosterProperties.Size.M -> verticalImageSizeMedium
            PosterProperties.Size.S -> verticalImageSizeSmall
        }

    @Stable
    fun getSportFaderWidth(size: PosterProperties.Size) =
        when (size) {
            PosterProperties.Size.M -> sportFaderWidthMedium
            PosterProperties.Size.S -> sportFaderWidthSmall
        }

    @Stable
    fun bannerImageSize(size: PosterProperties.Size) =
        when (size) {
            PosterProperties.Size.M -> bannerImageSizeLarge
            PosterProperties.Size.S -> bannerImageSizeSmall
        }

    /**
     * Banner and BannerSport share the 12 dp inset. StandardSport gets 8 dp top and bottom with no
     * side inset. Any other Type, including one added later, gets 8 dp on every side through else.
     */
    @Stable
    fun downContentPadding(type: PosterProperties.Type): PaddingValues {
        return when (type) {
            is PosterProperties.Type.Banner,
            is PosterProperties.Type.BannerSport -> {
                BANNER_BADGE_PADDING
            }

            is PosterProperties.Type.StandardSport -> {
                // Unlike the other branches, this builds a new PaddingValues on each call.
                PaddingValues(horizontal = 0.dp, vertical = 8.dp)
            }

            else -> {
                BADGE_PADDING
            }
        }
    }

    /**
     * A button shrinks the gap before the tournament from x6 to x4.
     */
    @Stable
    fun getPaddingBeforeTournament(isButtonExist: Boolean) = if (isButtonExist) Padding.x4 else Padding.x6

    /**
     * A button widens the gap after the tournament from x3 to x6, the reverse of the rule above.
     */
    @Stable
    fun getPaddingAfterTournament(isButtonExist: Boolean) = if (isButtonExist) Padding.x6 else Padding.x3
}
