/*
 * Maps the selection state to the widget background: the theme's tertiary background when
 * selected, otherwise fully transparent.
 */
package one.premier.ui_mobile.molecules.widgettv

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import one.premier.ui_mobile.theme.PremierTheme

object WidgetTVColor {

    @Composable
    @ReadOnlyComposable
    fun backgroundColor(isSelected: Boolean): Color {
        return if (isSelected) PremierTheme.colorScheme.bgTertiary else Color.Transparent
    }
}
