/*
 * Builds the tariff-transition dialog body inside TransformerDialogMolecule. It has an optional
 * close icon row, then a centered column with an alert icon, a title, a description carrying a
 * formatted date, and buy and cancel buttons. The single flag showCloseButton drives three things:
 * the molecule's tablet mode, whether the close icon appears, and the side padding. The composable
 * holds no state of its own, and each of its three clicks is passed straight to its callback.
 */
package one.premier.handheld.presentationlayer.compose.organisms.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import gpm.tnt_premier.R
import one.premier.base.date.DateUtils
import one.premier.composeatomic.atomicdesign.atoms.buttons.AtomButton
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonContentState
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonState
import one.premier.composeatomic.atomicdesign.atoms.buttons.GhostMediumButtonStyleAttr
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.buttons.AtomPrimaryMediumButton
import one.premier.composeatomic.mobile.dialogs.TransformerDialogMolecule
import one.premier.composeatomic.mobile.texts.AtomTextH1
import one.premier.composeatomic.mobile.texts.AtomTextParagraph
import one.premier.composeatomic.theme.PremierTheme
import java.util.Date

@Composable
internal fun TransitionToPremierStartDialogOrganism(
    showCloseButton: Boolean,
    isKidsProfile: Boolean,
    currentDate: Date,
    onBuyClick: () -> Unit,
    onCancelClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    // The dialog reads the tablet layout and the child profile through lambdas that return the
    // parameters captured at composition.
    TransformerDialogMolecule(
        isTablet = { showCloseButton },
        isChild = { isKidsProfile }
    ) {
        // Side padding is wider in tablet mode. Padding comes after widthIn(max = 430.dp) in the
        // modifier chain, so it sits inside that limit. The text and buttons therefore get at most
        // 430 − 2·60 = 310 dp with the close button and 430 − 2·32 = 366 dp without it.
        val horizontalPadding = when {
            showCloseButton -> 60.dp
            else -> 32.dp
        }
        when {
            // The close row is added only when showCloseButton is true; otherwise the column
            // starts at the top with no spacer. The content lambda is a column scope, which lets
            // align(Alignment.End) push the icon to the right edge, 32 dp in from it.
            showCloseButton -> {
                AtomSpace(32.dp)
                IconButton(
                    onClick = onCloseClick,
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(end = 32.dp),
                    content = {
                        Image(
                            painter = painterResource(R.drawable.ic_close_rounded_background),
                            contentDescription = null,
                        )
                    }
                )
                AtomSpace(16.dp)
            }
        }
        Column(
            modifier = Modifier
                .wrapContentSize()
                .widthIn(max = 430.dp)
                .padding(
                    start = horizontalPadding,
                    end = horizontalPadding,
                    bottom = 24.dp
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.ic_alert_new),
                contentDescription = null
            )
            // The vertical gaps follow a fixed rhythm: 16 dp after the icon, 12 dp after the
            // title, 24 dp before the buttons and 16 dp between them.
            AtomSpace(16.dp)
            AtomTextH1(
                text = stringResource(R.string.transition_to_tariff_title),
                color = PremierTheme.colors.colorText,
                textAlign = TextAlign.Center
            )
            AtomSpace(12.dp)
            // The date is formatted with DateUtils.FORMAT_D_MMMM_YYYY on every composition and
            // passed as the string's format argument, so the text follows whatever currentDate the
            // caller supplies.
            AtomTextParagraph(
                text = stringResource(
                    R.string.transition_to_tariff_description_mobile,
                    DateUtils.FORMAT_D_MMMM_YYYY.format(currentDate)
                ),
                color = PremierTheme.colors.colorTextSecondary,
                textAlign = TextAlign.Center
            )
            AtomSpace(24.dp)
            // Both buttons are always Active and fill the column width. Buy uses the primary
            // style, and cancel uses a ghost style built from the current theme colors.
            AtomPrimaryMediumButton(
                content = ButtonContentState.MessageValue(
                    stringResource(R.string.transition_to_tariff_buy)
                ),
                state = ButtonState.Active,
                modifier = Modifier.fillMaxWidth(),
                onClick = onBuyClick
            )
            AtomSpace(16.dp)
            AtomButton(
                buttonContentState = ButtonContentState.MessageValue(
                    stringResource(R.string.transition_to_tariff_cancel)
                ),
                style = GhostMediumButtonStyleAttr(
                    PremierTheme.colors
                ),
                state = ButtonState.Active,
                modifier = Modifier.fillMaxWidth(),
                onClick = onCancelClick
            )
        }
    }
}
