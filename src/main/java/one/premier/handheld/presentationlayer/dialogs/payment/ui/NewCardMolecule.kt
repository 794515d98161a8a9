/*
 * Draws a full-width, fixed-height rounded card whose label switches between a new-card string and
 * a bank-card string and which passes taps to onClick.
 */
package one.premier.handheld.presentationlayer.dialogs.payment.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import gpm.tnt_premier.uikit.R

import one.premier.ui_mobile.theme.PremierTheme

/**
 * The test tag is set on the card so UI tests can find it, and as a top-level const it is public
 * and can be referenced from test code.
 */
const val NEW_CARD_BUTTON_TAG = "NEW_CARD_BUTTON_TAG"

@Composable
internal fun NewCardMolecule(showNewCard: Boolean = true, onClick: () -> Unit = {}) {
    // showNewCard defaults to true and onClick to an empty lambda, so a bare call shows the
    // new_card label and does nothing on tap.
    val text = if (showNewCard) {
        stringResource(R.string.new_card)
    } else {
        stringResource(R.string.bank_card)
    }
    Card(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .height(76.dp)
            .testTag(NEW_CARD_BUTTON_TAG),
        shape = RoundedCornerShape(16.dp),
        backgroundColor = PremierTheme.colorScheme.stateActive,
        elevation = 0.dp
    ) {
        Text(text)
    }
}
