/*
 * Color set for the secondary shorts button: text and icon follow the theme's contrast control
 * color, while the background stays fixed whatever the theme.
 */
package one.premier.handheld.presentationlayer.compose.molecules.shorts

import androidx.compose.ui.graphics.Color
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonColorStyleAttr
import one.premier.composeatomic.theme.PremierColors

class SecondShortsButtonStyleAttr(colors: PremierColors) : ButtonColorStyleAttr() {

    override val contentColor: Color = colors.colorControlContrast

    /**
     * Icon and text share one theme color, so both change together.
     */
    override val imageColor: Color = colors.colorControlContrast

    // Semi-transparent dark grey
    override val background: Color = Color(0x80303030)
}
