/*
 * Maps a link Size to its container height, icon placeholder size and text style. Each lookup is
 * an exhaustive when over OneSize, S and M, so adding a Size means updating every function here.
 * They are read-only composables because typography reads PremierTheme.
 */
package one.premier.ui.v3_1.mobile.molecules.link

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import one.premier.ui.v3_1.mobile.atoms.icon_placeholder.IconPlaceholderProperties
import one.premier.ui.v3_1.mobile.molecules.link.LinkProperties.Size
import one.premier.ui.v3_1.mobile.theme.PremierTheme

@Immutable
object LinkTokens {
    private val oneSizeHeight: Dp = 16.dp
    private val smallHeight: Dp = 20.dp
    private val mediumHeight: Dp = 28.dp

    /**
     * Internal, so only code in this module can read it.
     */
    internal val ICON_SPACE: Dp = 2.dp

    @Composable
    @ReadOnlyComposable
    fun containerHeight(size: Size): Dp {
        // Heights rise 16, 20 and 28 dp from OneSize through S to M.
        return when (size) {
            Size.SingleSize.OneSize -> oneSizeHeight
            Size.Resizeable.S -> smallHeight
            Size.Resizeable.M -> mediumHeight
        }
    }

    @Composable
    @ReadOnlyComposable
    fun iconSize(size: Size): IconPlaceholderProperties.Size {
        // OneSize and S share the 14 dp icon, so a OneSize link puts a 14 dp icon in a 16 dp
        // container and an S link puts it in a 20 dp one.
        return when (size) {
            Size.SingleSize.OneSize -> IconPlaceholderProperties.Size.DP14
            Size.Resizeable.S -> IconPlaceholderProperties.Size.DP14
            Size.Resizeable.M -> IconPlaceholderProperties.Size.DP16
        }
    }

    @Composable
    @ReadOnlyComposable
    fun typography(size: Size): TextStyle {
        return when (size) {
            Size.SingleSize.OneSize -> PremierTheme.typography.body4
            Size.Resizeable.S -> PremierTheme.typography.body3
            Size.Resizeable.M -> PremierTheme.typography.body1
        }
    }
}
