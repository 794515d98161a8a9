/*
 * Holds a button label and its text style, and draws the label inside a Row as a Material Text
 * that always uses the theme's colorTextContrast.
 */
package valvovia

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

import one.premier.composeatomic.theme.PremierTheme

class PremierButtonContent(
    private val text: String,
    private val textStyle: TextStyle,
    private val type: Int
) {

    @Composable
    fun RowScope.Content() {
        Text(
            text = text,
            color = PremierTheme.colors.colorTextContrast,
            style = textStyle
        )
    }
}
