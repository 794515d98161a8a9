/*
 * Holds the fixed label, sizes, icon and typography that the cell button composables read. Values
 * that depend on orientation are chosen by an isHorizontal flag.
 */
package one.premier.ui_mobile.molecules.cellbutton

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import one.premier.icons.arrows.arrowRight
import one.premier.icons.arrows.IconsArrows
import one.premier.ui_mobile.atoms.icon_placeholder.IconPlaceholderProperties
import one.premier.ui_mobile.theme.PremierTheme

@Immutable
object CellButtonTokens {
    /**
     * Fixed label of the vertical button; callers cannot supply other text.
     */
    const val VERTICAL_CELL_BUTTON_TEXT = "Смотреть все"
    const val VERTICAL_CELL_BUTTON_TEXT_MAX_LINES = 2

    val ICON_SIZE = IconPlaceholderProperties.Size.DP24

    /**
     * Diameter of the circular backdrop drawn behind the ICON_SIZE arrow.
     */
    val VERTICAL_CELL_BUTTON_ICON_CONTAINER_SIZE = 40.dp

    val VERTICAL_CELL_BUTTON_ICON = IconsArrows.arrowRight

    /**
     * Read-only composable because it only reads theme typography: body2 for horizontal, body3 for
     * vertical.
     */
    @Composable
    @ReadOnlyComposable
    fun cellButtonTextTypography(isHorizontal: Boolean) =
        if (isHorizontal) PremierTheme.typography.body2 else PremierTheme.typography.body3

    /**
     * Not composable, since it returns fixed sizes; the horizontal width is left unspecified for
     * the caller to fill.
     */
    fun skeletonSize(isHorizontal: Boolean) =
        if (isHorizontal) {
            DpSize(
                height = 40.dp,
                width = Dp.Unspecified,
            )
        } else {
            DpSize(
                width = 116.dp,
                height = 72.dp,
            )
        }
}
