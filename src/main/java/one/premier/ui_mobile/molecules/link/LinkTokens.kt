/*
 * Holds the size-dependent design values for links: text style, skeleton placeholder width,
 * container height and icon size. Each is chosen from LinkProperties.Size by an exhaustive when,
 * so adding a size forces every mapping here to be updated. Only typography also depends on the
 * link type, and because it reads PremierTheme it must be called during composition.
 */
package one.premier.ui_mobile.molecules.link

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import one.premier.ui_core.base.BaseTokens
import one.premier.ui_mobile.atoms.icon_placeholder.IconPlaceholderProperties
import one.premier.ui_mobile.theme.PremierTheme

@Immutable
object LinkTokens : BaseTokens {
    /**
     * This is the error message for a null Text argument, built from the parameter name and the
     * two states named after it.
     */
    val TEXT_NULL_ERROR: String = generateNullParamError("Text", "Default", "Disabled")

    @Composable
    @ReadOnlyComposable
    fun typography(type: LinkProperties.Type): TextStyle {
        // Basic links use heading styles on resizeable sizes, other types use body styles
        return when (type.size) {
            LinkProperties.Size.SingleSize.OneSize -> PremierTheme.typography.body4
            LinkProperties.Size.Resizeable.S -> if (type is LinkProperties.Type.Basic) {
                PremierTheme.typography.heading4
            } else {
                PremierTheme.typography.body3
            }
            LinkProperties.Size.Resizeable.M -> if (type is LinkProperties.Type.Basic) {
                PremierTheme.typography.heading3
            } else {
                PremierTheme.typography.body1
            }
        }
    }

    @Stable
    fun skeletonWidth(size: LinkProperties.Size): Dp {
        return when (size) {
            LinkProperties.Size.SingleSize.OneSize -> skeletonWidthSingle
            LinkProperties.Size.Resizeable.M -> skeletonWidthM
            LinkProperties.Size.Resizeable.S -> skeletonWidthS
        }
    }

    @Stable
    fun containerHeight(size: LinkProperties.Size): Dp {
        return when (size) {
            LinkProperties.Size.SingleSize.OneSize -> containerHeightSingle
            LinkProperties.Size.Resizeable.M -> containerHeightM
            LinkProperties.Size.Resizeable.S -> containerHeightS
        }
    }

    @Stable
    fun iconSize(size: LinkProperties.Size): IconPlaceholderProperties.Size {
        return when (size) {
            LinkProperties.Size.SingleSize.OneSize -> IconPlaceholderProperties.Size.DP14
            LinkProperties.Size.Resizeable.M -> IconPlaceholderProperties.Size.DP24
            LinkProperties.Size.Resizeable.S -> IconPlaceholderProperties.Size.DP16
        }
    }

    private val skeletonWidthSingle = 56.dp
    private val skeletonWidthM = 75.dp
    private val skeletonWidthS = 56.dp
    /**
     * The container heights are 16, 24 and 20 dp for OneSize, M and S, and they set the row height
     * returned by containerHeight.
     */
    private val containerHeightSingle = 16.dp
    private val containerHeightM = 24.dp
    private val containerHeightS = 20.dp
    /**
     * This is the gap between the text and the icon; because it is internal, only code in this
     * module can read it.
     */
    internal val ICON_SPACE = 2.dp
}
