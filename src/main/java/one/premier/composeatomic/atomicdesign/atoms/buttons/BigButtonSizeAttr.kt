/*
 * Size set for the big button variant. It reads the large-button height, radius, image size and
 * content spacing from theme dimension resources. Padding comes from the shared button padding
 * dimensions.
 */
package one.premier.composeatomic.atomicdesign.atoms.buttons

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

/**
 * Differs from MediumButtonStyleAttr only in its large-button dimensions and the H3 text style.
 * Padding and the progress indicator values are the same.
 */
class BigButtonSizeAttr : ButtonSizeStyleAttr() {
    override val height: Dp = dimenLargeButtonHeight
    override val radius: Dp = dimenLargeButtonRadius
    override val padding = PaddingValues(
        horizontal = dimenButtonPaddingHorizontal,
        vertical = dimenButtonPaddingVertical,
    )
    override val imageSize = dimenLargeButtonImageSize
    /**
     * The progress indicator size and stroke are fixed at 13dp and 2dp rather than read from
     * resources, and they match the medium size.
     */
    override val progressBarSize: Dp = 13.dp
    override val progressBarThick: Dp = 2.dp
    override val contentSpace = dimenLargeButtonContentSpace
    /**
     * An Android style resource id, not a Compose text style. The caller must resolve it.
     */
    override val textStyle = R.style.TextAppearance_Kit_H3
}
