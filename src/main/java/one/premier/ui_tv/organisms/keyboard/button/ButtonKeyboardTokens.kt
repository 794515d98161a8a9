/*
 * Holds the fixed size, scale and line limit for keyboard keys, plus their theme text style.
 */
package one.premier.ui_tv.organisms.keyboard.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import one.premier.ui_tv.theme.PremierTheme

@Immutable
internal object ButtonKeyboardTokens {

    @Composable
    @ReadOnlyComposable
    fun typography(): TextStyle = PremierTheme.typography.control1

    /**
     * Base key edge; multiplied by FOCUS_SCALE of 1.1 it gives 48.4 dp.
     */
    val DEFAULT_KEY_SIZE = 44.dp
    const val FOCUS_SCALE = 1.1f
    const val MAX_LINES_KEY_LABEL = 1

}
