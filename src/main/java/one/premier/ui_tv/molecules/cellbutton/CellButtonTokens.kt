/*
 * Holds the fixed sizes, icon, label text and text style for a cell button in one place. The
 * private values stay hidden and are read only through the public getters. `skeletonSize` combines
 * the width and minimum height, so a placeholder takes the same space as the button.
 */
package one.premier.ui_tv.molecules.cellbutton

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import one.premier.icons.arrows.IconsArrows
import one.premier.icons.arrows.arrowRight
import one.premier.ui_tv.atoms.icon_placeholder.IconPlaceholderProperties
import one.premier.ui_tv.theme.PremierTheme

@Immutable
internal object CellButtonTokens {
    private val iconSize = IconPlaceholderProperties.Size.DP24
    private val iconContainerSize = 40.dp
    private val width = 116.dp
    private val minHeight = 72.dp
    private val icon = IconsArrows.arrowRight

    /**
     * A plain factor with no unit: 1.1 applied to the 40.dp container size gives 44.dp.
     */
    const val CELL_BUTTON_ICON_CONTAINER_SCALE = 1.1f
    const val CELL_BUTTON_TEXT = "Смотреть все"
    const val CELL_BUTTON_TEXT_MAX_LINES = 2

    val CELL_BUTTON_ICON_CONTAINER_SIZE: Dp
        get() = iconContainerSize
    val CELL_BUTTON_MIN_HEIGHT: Dp
        get() = minHeight
    val CELL_BUTTON_WIDTH: Dp
        get() = width

    /**
     * This reads the current `PremierTheme` typography. It can only be called during composition,
     * so the style follows the active theme.
     */
    @ReadOnlyComposable
    @Composable
    fun cellButtonTextTypography(): TextStyle = PremierTheme.typography.body3
    val ICON_SIZE: IconPlaceholderProperties.Size
        get() = iconSize
    val CELL_BUTTON_ICON: ImageVector
        get() = icon

    /**
     * This returns 116.dp by 72.dp. It uses the minimum height, so a button that grows taller than
     * its skeleton is still possible.
     */
    @Stable
    fun skeletonSize(): DpSize {
        return DpSize(
            width = width,
            height = minHeight,
        )
    }
}
