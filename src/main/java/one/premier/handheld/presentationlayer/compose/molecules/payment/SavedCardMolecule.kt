/*
 * Draws a saved payment card as a fixed 128×78 dp tile that can be tapped. It uses the card's own
 * background color when one is set. The top row holds the bank logo and, for active cards, a
 * badge. The bottom row holds the masked last four digits and the card type logo. A tap passes the
 * same saved card to onClick, typed as the general PaymentTypeUi. MainCardBadge is a private
 * helper used only by the top row.
 */
package one.premier.handheld.presentationlayer.compose.molecules.payment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import gpm.tnt_premier.R
import one.premier.composeatomic.parseColor
import one.premier.composeatomic.atomicdesign.atoms.images.AtomImage
import one.premier.composeatomic.mobile.texts.AtomTextBodyCaption
import one.premier.composeatomic.mobile.texts.AtomTextH5
import one.premier.composeatomic.theme.PremierTheme
import one.premier.features.billing.presentationlayer.models.PaymentTypeUi

@Composable
fun SavedCardMolecule(
    paymentMethod: PaymentTypeUi.SavedCard,
    onClick: (PaymentTypeUi) -> Unit,
) {
    Card(
        onClick = { onClick.invoke(paymentMethod) },
        modifier = Modifier.size(128.dp, 78.dp),
        shape = RoundedCornerShape(12.dp),
        backgroundColor = when (paymentMethod.card.backgroundColor.isNullOrEmpty()) {
            false -> paymentMethod.card.backgroundColor.parseColor()
            true -> PremierTheme.colors.colorBgCard
        },
        elevation = 0.dp,
    ) {

        Column(
            modifier = Modifier.Companion
                .padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // The row fills the width so its weighted spacer has room to push the badge to the
            // right edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // With no bank logo nothing is drawn here, but the spacer still keeps the badge on
                // the right.
                paymentMethod.card.bankLogo?.let { bankLogo ->
                    AtomImage(
                        modifier = Modifier.Companion
                            .size(16.dp),
                        url = bankLogo.url
                    )
                }

                Spacer(
                    modifier = Modifier
                        .weight(1f)
                )

                if (paymentMethod.card.active) {
                    MainCardBadge()
                }
            }

            // This weighted spacer takes the column's leftover height and pushes the number row to
            // the bottom of the tile.
            Spacer(
                modifier = Modifier
                    .weight(1f)
            )

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Without card details no number text is shown, and the spacer moves the type logo
                // to the row's start.
                paymentMethod.card.card?.let { card ->
                    AtomTextH5(
                        text = stringResource(
                            R.string.payment_chooser_card_number_masked,
                            card.last4
                        )
                    )
                }

                Spacer(
                    modifier = Modifier
                        .weight(1f)
                )

                paymentMethod.card.cardTypeLogo?.let { cardTypeLogo ->
                    AtomImage(
                        modifier = Modifier.size(36.dp, 20.dp),
                        url = cardTypeLogo.url
                    )
                }
            }
        }
    }
}

@Composable
private fun MainCardBadge() {
    // The color is read during composition and captured as a plain value for the draw lambda
    // below.
    val badgeColor = PremierTheme.colors.colorBgLight
    // drawBehind comes before padding, so the rectangle covers the full padded area and the text
    // sits 4 dp in from each side.
    AtomTextBodyCaption(
        text = stringResource(R.string.payment_chooser_main_card_bage),
        modifier = Modifier.Companion
            .drawBehind {
                drawRect(color = badgeColor)
            }
            .padding(horizontal = 4.dp),
    )
}
