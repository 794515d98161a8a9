/*
 * Fixed dimensions for the large shorts buttons: 48 dp tall with 16 dp corners and a 24 dp icon.
 */
package one.premier.handheld.presentationlayer.compose.molecules.shorts

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import gpm.tnt_premier.R
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonSizeStyleAttr

class SuperLargeButtonStyleAttr : ButtonSizeStyleAttr() {

    override val imageSize: Dp = 24.dp

    override val progressBarSize: Dp = 20.dp

    override val progressBarThick: Dp = 3.dp

    /**
     * With no content gap and no padding, a 48 dp square button leaves 24 dp of room around its 24
     * dp icon.
     */
    override val contentSpace: Dp = 0.dp

    override val height: Dp = 48.dp

    override val radius: Dp = 16.dp

    /**
     * Holds a style resource id, not a Compose text style, which is why the type is Int.
     */
    override val textStyle: Int = R.style.TextAppearance_Kit_H4

    override val padding: PaddingValues = PaddingValues(0.dp)
}
