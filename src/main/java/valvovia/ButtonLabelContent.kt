/*
 * Renders a button label in a row, using the contrast text colour when selected and the normal
 * text colour otherwise, with the text style picked by mode.
 */
package valvovia

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import one.premier.composeatomic.theme.PremierTheme
import one.premier.composeatomic.tv.uilib2.typography.H4
import one.premier.composeatomic.tv.uilib2.typography.H5

@Composable
fun RowScope.ButtonLabelContent(mode: Int, labelText: String, isSelected: Boolean) {
    val color = if (isSelected) {
        PremierTheme.colors.colorTextContrast
    } else {
        PremierTheme.colors.colorText
    }

    // Mode 0 selects H5; every other value, such as 1 or -1, falls through to H4.
    when (mode) {
        0 -> H5(
            text = labelText,
            color = color,
        )

        else -> H4(
            text = labelText,
            color = color,
        )
    }
}
