/*
 * Holds fixed size and scale constants for the tag button and a theme lookup for its text style,
 * which must be called during composition because it reads PremierTheme.
 */
package one.premier.ui_tv.molecules.buttontag

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import one.premier.ui_core.base.BaseTokens
import one.premier.ui_tv.theme.PremierTheme

@Immutable
object ButtonTagTokens : BaseTokens {
    val HEIGHT = 32.dp
    val SKELETON_WIDTH = 94.dp
    const val MAX_LINES = 1
    /**
     * Scaling the 32 dp height by 1.1 gives 35.2 dp.
     */
    const val FOCUS_SCALE = 1.1f
    val IS_SELECTED_NULL_ERROR = generateNullParamError(
        "IsSelected",
        "Default",
        "Disabled",
    )

    @Composable
    @ReadOnlyComposable
    fun typography(): TextStyle {
        return PremierTheme.typography.control2
    }
}
