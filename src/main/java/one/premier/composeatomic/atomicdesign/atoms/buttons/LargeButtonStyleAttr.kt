/*
 * Supplies the size set for a large button: its height, corner radius, padding, icon and spinner
 * sizes, content spacing and text style.
 */
package one.premier.composeatomic.atomicdesign.atoms.buttons

import androidx.annotation.StyleRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import gpm.tnt_premier.uikit.R

import one.premier.composeatomic.theme.resources.dimenButtonPaddingHorizontal
import one.premier.composeatomic.theme.resources.dimenButtonPaddingVertical
import one.premier.composeatomic.theme.resources.dimenLargeButtonContentSpace
import one.premier.composeatomic.theme.resources.dimenLargeButtonHeight
import one.premier.composeatomic.theme.resources.dimenLargeButtonImageSize
import one.premier.composeatomic.theme.resources.dimenLargeButtonRadius

class LargeButtonStyleAttr : ButtonSizeStyleAttr() {
    override val height: Dp = dimenLargeButtonHeight
    override val radius: Dp = dimenLargeButtonRadius
    /**
     * The first value sets start and end padding, and the second sets top and bottom padding.
     */
    override val padding: PaddingValues = PaddingValues(dimenButtonPaddingHorizontal, dimenButtonPaddingVertical)
    override val imageSize: Dp = dimenLargeButtonImageSize
    /**
     * The spinner size and stroke are fixed dp values rather than theme dimensions.
     */
    override val progressBarSize: Dp = 20.dp
    override val progressBarThick: Dp = 2.dp
    override val contentSpace: Dp = dimenLargeButtonContentSpace
    /**
     * Marks the Int as a style resource id, so lint flags other integers passed here.
     */
    @StyleRes
    override val textStyle: Int = R.style.TextAppearance_Kit_H3
}
