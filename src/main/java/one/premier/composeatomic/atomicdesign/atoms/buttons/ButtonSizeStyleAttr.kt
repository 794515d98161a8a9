/*
 * The size values a button style must supply. Each Dp field is read by whatever draws the button.
 */
package one.premier.composeatomic.atomicdesign.atoms.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp

abstract class ButtonSizeStyleAttr {
    abstract val height: Dp
    abstract val radius: Dp
    /**
     * PaddingValues allows the horizontal and vertical insets to differ. Both size variants shown
     * build it from the shared padding dimensions.
     */
    abstract val padding: PaddingValues
    abstract val imageSize: Dp
    abstract val progressBarSize: Dp
    abstract val progressBarThick: Dp
    abstract val contentSpace: Dp

    /**
     * resource
     * */
    abstract val textStyle: Int
}
