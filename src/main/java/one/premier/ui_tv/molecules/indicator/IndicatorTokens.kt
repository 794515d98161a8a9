/*
 * Holds the fixed sizes, single-line limit, theme text style and null-color error message that the
 * Indicator composables read.
 */
package one.premier.ui_tv.molecules.indicator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import one.premier.ui_core.base.BaseTokens
import one.premier.ui_tv.theme.PremierTheme

/** Defines sizes, text style and error messages for [Indicator], meant for internal usage only. */
@Immutable
internal object IndicatorTokens : BaseTokens {
    /**
     * Keeps indicator text to one line, in line with the fixed pill height.
     */
    const val MAX_LINES: Int = 1
    
    val INDICATOR_SIZE = 8.dp
    
    val INDICATOR_WITH_TEXT_HEIGHT = 16.dp
    val TEXT_MIN_SIZE = 8.dp
    
    /**
     * Marked read-only because it only reads the current theme's typography and writes nothing to
     * the composition.
     */
    @Composable
    @ReadOnlyComposable
    fun textStyle(): TextStyle {
        return PremierTheme.typography.body4
    }
    
    /**
     * Computed once when the object initializes, and thrown by the colored variants when no color
     * is given.
     */
    val COLOR_NULL_ERROR: String = generateNullParamError("Color", "Default")
}
