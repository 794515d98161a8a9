/*
 * Supplies the fixed sizes, text limits and state-derived settings that a cell uses. Heights and
 * corner radius come from the cell type and caption, and the indicator color and switcher state
 * come from the cell state. The Dp values and the plain functions work outside composition. The
 * two text-style functions read PremierTheme typography, so they must be called from a composable.
 */
package one.premier.ui_mobile.molecules.cell

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import one.premier.ui_core.atoms.Rounding
import one.premier.ui_mobile.atoms.switcher.SwitcherProperties
import one.premier.ui_mobile.molecules.indicator.IndicatorProperties
import one.premier.ui_mobile.theme.PremierTheme

@Immutable
object CellTokens {
    /**
     * The skeleton height equals the default single-line height of 40dp.
     */
    val SKELETON_HEIGHT = 40.dp
    val SPACER_AFTER_TEXT = 12.dp
    private val DEFAULT_HEIGHT = 40.dp
    private val CAPTION_HEIGHT = 58.dp
    private val BACKGROUND_HEIGHT = 48.dp
    private val SWITCHER_HEIGHT = 44.dp

    const val MAX_ONE_TEXT_LINE = 1
    const val TEXT_BODY_WEIGHT = 0.85f

    @Stable
    fun cornerRadius(type: CellProperties.Type?): Dp {
        // A null or non-Background type gets the smaller XS3 rounding.
        return if (type is CellProperties.Type.Background) {
            Rounding.XS2
        } else {
            Rounding.XS3
        }
    }

    @Stable
    fun height(caption: String? = null, type: CellProperties.Type?): Dp {
        // The branches are checked in order, so the type wins over the caption. A Switcher cell
        // with caption "Info" gets 44dp, not 58dp. A caption of only spaces counts as absent and
        // gives 40dp.
        return when {
            type is CellProperties.Type.Background -> BACKGROUND_HEIGHT
            type is CellProperties.Type.Switcher -> SWITCHER_HEIGHT
            caption.isNullOrBlank().not() -> CAPTION_HEIGHT

            else -> DEFAULT_HEIGHT
        }
    }

    @Stable
    fun indicatorPropertiesColor(state: CellProperties.State): IndicatorProperties.Color {
        // Disabled cells show a Dark indicator, and every other state shows Red.
        return if (state == CellProperties.State.Disabled) {
            IndicatorProperties.Color.Dark
        } else {
            IndicatorProperties.Color.Red
        }
    }

    fun switcherState(state: CellProperties.State): SwitcherProperties.State {
        // The cell's Disabled state maps to the switcher's own Disabled state, and all other
        // states map to its Default.
        return if (state == CellProperties.State.Disabled) {
            SwitcherProperties.State.Disabled
        } else {
            SwitcherProperties.State.Default
        }
    }

    @Composable
    @ReadOnlyComposable
    fun bodyTextStyle(): TextStyle = PremierTheme.typography.body2

    @Composable
    @ReadOnlyComposable
    fun captionTextStyle(): TextStyle = PremierTheme.typography.caption3
}
