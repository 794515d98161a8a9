/*
 * Holds the fixed size, padding, shape and style values for tabs, chosen by tab type and size.
 * Each lookup is an exhaustive when over the Type and Size enums, so adding an enum value forces a
 * new branch here. Most lookups return precomputed private values, and textStyle alone needs a
 * composition because it reads theme typography.
 */
package one.premier.ui_mobile.molecules.tab

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.atoms.Rounding
import one.premier.ui_mobile.atoms.icon_placeholder.IconPlaceholderProperties
import one.premier.ui_mobile.theme.PremierTheme

@Immutable
object TabTokens {
    internal const val CORNER_VALUE = 50f

    /**
     * Used by tabLabelContent as the Text maxLines, which keeps labels on a single line.
     */
    internal const val MAX_TEXT_LINES: Int = 1

    /**
     * A label cut to this limit shows 30 characters plus the ellipsis, 31 in all.
     */
    internal const val MAX_TEXT_LENGTH: Int = 30

    val UNDERLINE_HEIGHT = 2.dp
    val ICON_PADDING = Padding.x4

    /**
     * Primary tabs are taller than Secondary ones at each size: by 4 dp for S and by 8 dp for M.
     */
    private val primarySmallHeight = 32.dp
    private val primaryMediumHeight = 40.dp
    private val secondarySmallHeight = 28.dp
    private val secondaryMediumHeight = 32.dp

    private val smallContentHeight = 20.dp
    private val mediumContentHeight = 22.dp

    private val smallUnderlinePadding = 6.dp
    private val mediumUnderlinePadding = 8.dp

    /**
     * Shapes are built once and shared, so each cornerShape call returns the same instance for a
     * given size.
     */
    private val smallCornerShape = RoundedCornerShape(Rounding.XS3)
    private val mediumCornerShape = RoundedCornerShape(Rounding.XS2)

    val SKELETON_WIDTH = 88.dp

    @Stable
    fun tabHeight(
        type: TabProperties.Type,
        size: TabProperties.Size,
    ): Dp {
        // For example, Secondary with M gives 32 dp, the same height as Primary with S.
        return when (type) {
            TabProperties.Type.Primary -> {
                when (size) {
                    TabProperties.Size.S -> primarySmallHeight
                    TabProperties.Size.M -> primaryMediumHeight
                }
            }
            TabProperties.Type.Secondary -> {
                when (size) {
                    TabProperties.Size.S -> secondarySmallHeight
                    TabProperties.Size.M -> secondaryMediumHeight
                }
            }
        }
    }

    @Stable
    fun contentHeight(
        size: TabProperties.Size,
    ): Dp {
        return when (size) {
            TabProperties.Size.S -> smallContentHeight
            TabProperties.Size.M -> mediumContentHeight
        }
    }

    @Stable
    fun underlinePadding(
        size: TabProperties.Size,
    ): Dp {
        return when (size) {
            TabProperties.Size.S -> smallUnderlinePadding
            TabProperties.Size.M -> mediumUnderlinePadding
        }
    }

    /**
     * The only lookup here that needs a composition, since it reads PremierTheme typography.
     */
    @Composable
    @Stable
    fun textStyle(
        size: TabProperties.Size,
    ): TextStyle {
        return when (size) {
            TabProperties.Size.S -> PremierTheme.typography.body3
            TabProperties.Size.M -> PremierTheme.typography.body2
        }
    }

    @Stable
    fun cornerShape(
        size: TabProperties.Size,
    ): RoundedCornerShape {
        return when (size) {
            TabProperties.Size.S -> smallCornerShape
            TabProperties.Size.M -> mediumCornerShape
        }
    }

    @Stable
    fun contentPadding(
        type: TabProperties.Type,
        size: TabProperties.Size,
    ): PaddingValues {
        // Secondary tabs get no inner padding at any size, while Primary M uses larger horizontal
        // and vertical steps than S.
        return when (type) {
            TabProperties.Type.Primary -> {
                when (size) {
                    TabProperties.Size.S -> PaddingValues(horizontal = Padding.x6, vertical = Padding.x3)
                    TabProperties.Size.M -> PaddingValues(horizontal = Padding.x8, vertical = Padding.x4)
                }
            }
            TabProperties.Type.Secondary -> {
                PaddingValues(0.dp)
            }
        }
    }

    @Stable
    fun iconSize(
        size: TabProperties.Size,
    ): IconPlaceholderProperties.Size {
        // Icon size follows tab size but not type, unlike height and padding.
        return when (size) {
            TabProperties.Size.S -> IconPlaceholderProperties.Size.DP16
            TabProperties.Size.M -> IconPlaceholderProperties.Size.DP24
        }
    }
}
