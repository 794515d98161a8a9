package one.premier.ui_mobile.molecules.status

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import one.premier.ui_mobile.theme.PremierTheme

/**
 * Design tokens and styling attributes for the Status component.
 */
internal object StatusTokens {

    /**
     * Maximum number of lines for the status label.
     */
    const val TEXT_MAX_LINES = 1

    /**
     * Fixed height of the whole status row. It is used with the single-line label so the row does
     * not grow with its text.
     */
    val CONTAINER_HEIGHT = 20.dp

    /**
     * Text typography configuration providing the base text style for status component.
     *
     * A composable function that returns the TextStyle for the status's label text.
     *
     * @return TextStyle defining the base typography properties for status label text
     */
    @Composable
    @ReadOnlyComposable
    fun textTypography(): TextStyle = PremierTheme.typography.body3
}
