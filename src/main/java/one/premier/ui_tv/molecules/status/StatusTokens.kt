/*
 * Fixed layout values for Status: body3 typography from PremierTheme, a row height of 20.dp, and a
 * limit of one line of text.
 */
package one.premier.ui_tv.molecules.status

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import one.premier.ui_tv.theme.PremierTheme

object StatusTokens {

    @Composable @ReadOnlyComposable
    fun textTypography() : TextStyle = PremierTheme.typography.body3

    val CONTAINER_HEIGHT = 20.dp

    const val TEXT_MAX_LINES = 1
}
