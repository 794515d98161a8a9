/*
 * Renders the payment chooser dialog, which shows a title, a row of saved cards, a card entry, an
 * SBP button and an agreement link. Every user action goes out through the one BillingListener.
 * The savedPaymentMethods state decides two things: whether the animated row shows a shimmer
 * placeholder or the cards, and the isNewCard flag passed to CardMolecule. Whether the user has a
 * subscription decides the navigation-bar inset and whether a back handler exists.
 */
package one.premier.handheld.presentationlayer.compose.organisms.payment

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import gpm.premier.component.presnetationlayer.States
import gpm.premier.component.presnetationlayer.getOrNull
import gpm.tnt_premier.R

import kotlinx.collections.immutable.ImmutableList

import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.dialogs.TransformerDialogMolecule
import one.premier.composeatomic.mobile.texts.AtomTextH3
import one.premier.composeatomic.modifiers.shimmerEffect
import one.premier.composeatomic.theme.PremierTheme
import one.premier.features.billing.businesslayer.models.PaymentMethod
import one.premier.features.billing.presentationlayer.models.PaymentTypeUi
import one.premier.handheld.presentationlayer.compose.extensions.conditional
import one.premier.handheld.presentationlayer.compose.molecules.payment.AgreementTextMolecule
import one.premier.handheld.presentationlayer.compose.molecules.payment.AlternativePaymentMolecule
import one.premier.handheld.presentationlayer.compose.molecules.payment.CardMolecule
import one.premier.handheld.presentationlayer.compose.molecules.payment.SavedCardMolecule

@ExperimentalMaterialApi
@Composable
fun PaymentChooserDialogOrganism(
    savedPaymentMethods: States<ImmutableList<PaymentTypeUi>>,
    paymentMethods: ImmutableList<PaymentMethod>,
    billingListener: BillingListener,
    hasSubscription: Boolean,
    draggable: Boolean = true,
) {
    // The dialog content gets this padding minus 12.dp, and the Column adds the full value again.
    // For example, 20.dp gives 8.dp plus 20.dp. Compose rejects negative padding, so the dimension
    // must be at least 12.dp.
    val horizontalPadding = dimensionResource(id = R.dimen.chooser_payment_horizontal_padding)
    TransformerDialogMolecule(
        Modifier
            .conditional(hasSubscription) {
                // The navigation bar inset is applied only when the user has a subscription.
                navigationBarsPadding()
            },
        Modifier.padding(horizontal = horizontalPadding - 12.dp),
        { hasSubscription },
        { },
        onBackClick = if (hasSubscription) {
            {
                // This lambda is built only in the hasSubscription branch, so a back handler
                // exists only for subscribed users.
                if (hasSubscription) billingListener.onBackClicked()
            }
        } else {
            // Without a subscription, null is passed, so the dialog gets no back callback from
            // here.
            null
        },
        draggable = draggable,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = horizontalPadding,
                    top = 8.dp,
                    end = horizontalPadding,
                    bottom = 32.dp,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            AtomTextH3(
                text = stringResource(R.string.payment_chooser_title),
                color = PremierTheme.colors.colorText,
                textAlign = TextAlign.Start,
            )
            AtomSpace(height = 12.dp)
            // The target is the whole States object, so each new state instance triggers the
            // content transition, not just a change in the list.
            AnimatedContent(
                targetState = savedPaymentMethods,
                label = "",
            ) { state ->
                if (state.getOrNull() == null) {
                    // Shown while the state holds no list. An empty list is non-null, so it goes
                    // to PaymentMethods and renders an empty row.
                    ShimmerSavedMethod()
                } else {
                    PaymentMethods(
                        savedPaymentMethods = state,
                        billingListener = billingListener,
                    )
                }
            }
            AtomSpace(height = 12.dp)
            // isNewCard is true when at least one saved card exists. Only the first entry of
            // paymentMethods is passed, and an empty list gives null.
            CardMolecule(
                isNewCard = savedPaymentMethods.getOrNull()?.any { it is PaymentTypeUi.SavedCard } == true,
                paymentMethod = paymentMethods.firstOrNull(),
                onClick = remember(billingListener) {
                    // Keyed on billingListener, so the same function reference survives
                    // recomposition and is replaced only when the listener instance changes.
                    billingListener::onPaymentMethodClicked
                },
            )
            Spacer(modifier = Modifier.height(12.dp))
            AlternativePaymentMolecule(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                icon = painterResource(id = R.drawable.ic_sbp_black),
                onClick = remember(billingListener) {
                    // Same keying as the card click, pointing at the SBP handler.
                    billingListener::onSbpPaymentMethodClicked
                },
            )
            Spacer(modifier = Modifier.height(12.dp))
            // This lambda is not remembered, so a new instance is created on each recomposition.
            AgreementTextMolecule(
                onClick = { billingListener.onAgreementClicked() },
                modifier = Modifier.align(Alignment.CenterHorizontally),
            )
        }
    }
}

@Composable
private fun PaymentMethods(
    savedPaymentMethods: States<ImmutableList<PaymentTypeUi>>,
    billingListener: BillingListener,
) {
    // The scroll position is remembered here, so it survives recomposition of this row but resets
    // when AnimatedContent shows it anew.
    val state = rememberLazyListState()
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        state = state,
        horizontalArrangement = Arrangement.spacedBy(7.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A state without a value becomes an empty list. Items that are not SavedCard get a slot
        // but draw nothing.
        items(savedPaymentMethods.getOrNull().orEmpty()) { item ->
            if (item is PaymentTypeUi.SavedCard) {
                SavedCardMolecule(
                    card = item,
                    onClick = { billingListener.onPaymentMethodClicked(item) },
                )
            }
        }
    }
}

@Composable
internal fun ShimmerSavedMethod() {
    // The placeholder uses a fixed 128 by 78 dp size with 12.dp corners. The same shape is given
    // to the background and the shimmer so their edges line up.
    Box(
        Modifier
            .size(width = 128.dp, height = 78.dp)
            .background(
                color = PremierTheme.colors.colorBgCard,
                shape = RoundedCornerShape(12.dp),
            )
            .shimmerEffect(roundedCorner = RoundedCornerShape(12.dp)),
    )
}
