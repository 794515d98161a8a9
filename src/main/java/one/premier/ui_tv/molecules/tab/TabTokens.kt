/*
 * Fixed sizes, limits and the text style shared by every tab variant and its skeleton.
 * skeletonSize pairs each type's skeleton width with that type's real tab height. typography reads
 * control2 from the theme and is read-only composable, so it can only be called during
 * composition.
 */
package one.premier.ui_tv.molecules.tab

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import one.premier.ui_tv.theme.PremierTheme

@Immutable
object TabTokens {
    val PRIMARY_HEIGHT = 32.dp
    val SECONDARY_HEIGHT = 28.dp
    val UNDERLINE_HEIGHT = 2.dp
    val UNDERLINE_SELECTED_WIDTH = 20.dp

    private val PRIMARY_SKELETON_WIDTH = 82.dp
    private val SECONDARY_SKELETON_WIDTH = 58.dp

    /**
     * The tab composables cut text longer than this and add an ellipsis.
     */
    const val MAX_TEXT_LENGTH = 30
    const val MAX_TEXT_LINES = 1

    @Stable
    fun skeletonSize(type: TabProperties.Type): DpSize = when (type) {
        TabProperties.Type.Primary -> DpSize(width = PRIMARY_SKELETON_WIDTH, height = PRIMARY_HEIGHT)
        TabProperties.Type.Secondary -> DpSize(width = SECONDARY_SKELETON_WIDTH, height = SECONDARY_HEIGHT)
    }

    @Composable
    @ReadOnlyComposable
    fun typography(): TextStyle {
        return PremierTheme.typography.control2
    }
}
