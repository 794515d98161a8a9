/*
 * Draws a small secondary close button with an X icon, placed at the end of a full-width row and
 * inset by the given end padding. When it is not visible, the button keeps its place but turns
 * transparent and ignores clicks.
 */
package one.premier.handheld.presentationlayer.dialogs.payment.ui.molecule

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.Dp

import one.premier.Icons
import one.premier.composeatomic.modifiers.conditional
import one.premier.icons.general.x.XClose
import one.premier.icons.general.General as general
import one.premier.ui_mobile.molecules.buttonsimple.ButtonSimple
import one.premier.ui_mobile.molecules.buttonsimple.ButtonSimpleProperties

@Composable
fun CloseButton(
    visible:Boolean,
    onClose: () -> Unit,
    endPadding:Dp
){
    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Hiding uses alpha 0 instead of leaving the button out. The row's height and the button's
        // position therefore stay the same whether it is shown or not. The guard in onClick keeps
        // the invisible button from calling onClose.
        ButtonSimple(
            size = ButtonSimpleProperties.Size.S,
            type = ButtonSimpleProperties.Type.Secondary,
            icon = Icons.general.XClose,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end=endPadding)
                .conditional(!visible) {
                    alpha(0f)
                },
            onClick = { if (visible) onClose() }
        )
    }
}
