/*
 * Draws one modal surface from a sealed state. A Box is clipped to a shape that depends on
 * isDialog and filled with the modal background. On top it shows either a close button (dialog) or
 * a top indicator (sheet). The body is then picked by the state's subtype. The same ModalTokens
 * and ModalColors objects and the isDialog flag are passed down to SimpleModal or Rating, so the
 * body's layout and colors match the frame.
 */
package one.premier.ui_mobile.organisms.modal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import one.premier.composeatomic.modifiers.conditional
import one.premier.icons.general.IconsGeneral
import one.premier.icons.general.x.XBigClose
import one.premier.ui_core.atoms.Padding
import one.premier.ui_mobile.molecules.buttonsimple.ButtonSimple
import one.premier.ui_mobile.molecules.buttonsimple.ButtonSimpleProperties
import one.premier.ui_mobile.organisms.modal.common.Indicator
import one.premier.ui_mobile.organisms.modal.modal.SimpleModal
import one.premier.ui_mobile.organisms.modal.rating.Rating

@Composable
fun Modal(
    state: ModalProperties.State,
    modifier: Modifier = Modifier,
    isDialog: Boolean = false,
    onClose: () -> Unit = {}
) {
    val modalTokens = ModalTokens
    val modalColors = ModalColors

    Box(
        modifier = modifier
            .conditional(isDialog) {
                // Width is bounded by the token min and max only when isDialog is true. Otherwise
                // the caller's modifier alone decides the width.
                widthIn(
                    min = modalTokens.Size.minWidth,
                    max = modalTokens.Size.maxWidth
                )
            }
            .clip(modalTokens.getModalShape(isDialog))
            .background(modalColors.bgColor()),
        contentAlignment = Alignment.TopStart
    ) {
        // Only the dialog variant has a way to call onClose, through the ghost close button at the
        // top end. In sheet mode onClose is never invoked here.
        if (isDialog) {
            ButtonSimple(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(Padding.x6),
                type = ButtonSimpleProperties.Type.Ghost,
                leftIcon = IconsGeneral.XBigClose,
                onClick = onClose
            )
        } else {
            Indicator(
                modifier = Modifier.align(Alignment.TopCenter),
                tokens = modalTokens,
                colors = modalColors
            )
        }

        // This when covers every subtype of the sealed State without an else branch. A new State
        // subtype will not compile until it gets a branch here.
        when(state) {
            is ModalProperties.State.Modal -> SimpleModal(
                    tokens = modalTokens,
                    colors = modalColors,
                    heading = state.heading,
                    buttonParams = state.buttonParams,
                    icon = state.icon,
                    subtitle = state.subtitle,
                    buttonGhostParams = state.buttonGhostParams,
                    isDialog = isDialog
                )
            is ModalProperties.State.Rating -> Rating(
                    tokens = modalTokens,
                    colors = modalColors,
                    heading = state.heading,
                    subtitle = state.subtitle,
                    image = state.image,
                    onAwesomeClick = state.onAwesomeClick,
                    onLikeClick = state.onLikeClick,
                    onDislikeClick = state.onDislikeClick,
                    isDialog = isDialog
                )
        }
    }
}
