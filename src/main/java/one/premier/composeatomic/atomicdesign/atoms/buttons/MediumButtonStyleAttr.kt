/*
 * Size set for the medium button variant. Its height, radius, image size and content spacing come
 * from the medium-button dimension resources. Its padding uses the same shared dimensions as the
 * big size.
 */
package one.premier.composeatomic.atomicdesign.atoms.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import gpm.tnt_premier.uikit.R

import one.premier.composeatomic.theme.resources.dimenButtonPaddingHorizontal
import one.premier.composeatomic.theme.resources.dimenButtonPaddingVertical
import one.premier.composeatomic.theme.resources.dimenMediumButtonContentSpace
import one.premier.composeatomic.theme.resources.dimenMediumButtonHeight
import one.premier.composeatomic.theme.resources.dimenMediumButtonImageSize
import one.premier.composeatomic.theme.resources.dimenMediumButtonRadius

/**
 * Only one instance is used by the styles shown: mediumSize in Attributes.kt, which
 * GhostMediumButtonStyleAttr references.
 */
class MediumButtonStyleAttr : ButtonSizeStyleAttr() {
    override val height: Dp = dimenMediumButtonHeight
    override val radius: Dp = dimenMediumButtonRadius
    override val padding = PaddingValues(
        horizontal = dimenButtonPaddingHorizontal,
        vertical = dimenButtonPaddingVertical,
    )
    override val imageSize = dimenMediumButtonImageSize
    /**
     * The progress indicator is fixed at 13dp with a 2dp stroke, the same values as the big size,
     * so a pending spinner looks identical in both variants.
     */
    override val progressBarSize: Dp = 13.dp
    override val progressBarThick: Dp = 2.dp
    override val contentSpace = dimenMediumButtonContentSpace
    /**
     * The H4 style resource id is one step smaller than the H3 that the big size uses. It is an
     * Android R.style reference and must be resolved by the caller.
     */
    override val textStyle = R.style.TextAppearance_Kit_H4
}
