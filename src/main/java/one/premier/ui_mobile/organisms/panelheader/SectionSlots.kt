package one.premier.ui_mobile.organisms.panelheader

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import one.premier.ui_mobile.molecules.buttonsimple.ButtonSimple
import one.premier.ui_mobile.molecules.buttonsimple.ButtonSimpleParams
import one.premier.ui_mobile.molecules.buttonsimple.ButtonSimpleProperties
import one.premier.ui_mobile.molecules.buttonsimple.ButtonSimpleTokens
import one.premier.ui_mobile.molecules.cellbutton.CellButton
import one.premier.ui_mobile.molecules.cellbutton.CellButtonProperties

/**
 * The trailing slot of the section panels (SectionPanel.kt): the given button, drawn like the back
 * button before the title; without one, a free space of the back button's size, so that the
 * centred title stays in the middle of the panel.
 */
@Composable
internal fun ButtonSimpleParams?.leftSlotLoosePadding() {
    if (this != null) {
        ButtonSimple(
            size = ButtonSimpleProperties.Size.M,
            type = ButtonSimpleProperties.Type.Ghost,
            icon = icon,
            onClick = onClick,
        )
    } else {
        Spacer(Modifier.requiredSize(ButtonSimpleTokens.buttonSize(ButtonSimpleProperties.Size.M)))
    }
}

/**
 * The trailing cell button of SectionCellPanel; without one, the same free space as above.
 */
@Composable
internal fun CellButtonProperties.Params.Horizontal?.leftSlotLoosePadding() {
    if (this != null) {
        CellButton(params = this)
    } else {
        Spacer(Modifier.requiredSize(ButtonSimpleTokens.buttonSize(ButtonSimpleProperties.Size.M)))
    }
}
