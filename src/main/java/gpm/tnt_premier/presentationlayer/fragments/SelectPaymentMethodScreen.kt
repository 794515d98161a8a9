package gpm.tnt_premier.presentationlayer.fragments

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import gpm.tnt_premier.R
import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.objects.account.subscriptions.products.Shop

import one.premier.features.billing.businesslayer.models.SbpPaymentData
import one.premier.features.billing.presentationlayer.models.SavedCardUi
import one.premier.handheld.presentationlayer.dialogs.payment.ui.AlternativePaymentMolecule
import one.premier.handheld.presentationlayer.dialogs.payment.ui.NewCardMolecule
import one.premier.imageloader.ImageLoader
import one.premier.uikit.presentationlayer.animation.DotsProgressIndicator
import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.theme.PremierTheme

import org.koin.java.KoinJavaComponent

/**
 * The payment method choice of SubscriptionDialogFragment for one product: a bank card or SBP for
 * the product's default tariff shop, and the alternative payment. While the shop loads a progress
 * indicator is shown; if it can't be had only the alternative payment is offered. Card payment
 * starts with no saved payment method. Drawn in the mobile Premier theme, as the dialog's own
 * views carry no Compose theme.
 */
@Composable
fun SelectPaymentMethodScreen(
    productId: String,
    imageLoader: ImageLoader,
    onPaymentClick: (shop: Shop, paymentMethodId: String?, sbpPaymentData: SbpPaymentData?, savedCardUi: SavedCardUi?) -> Unit,
    onSbpClick: (shop: Shop) -> Unit,
    onAlternativePaymentClick: () -> Unit,
) {
    val subscriptionStore = remember { KoinJavaComponent.getKoin().get<SubscriptionStore>() }
    val shopResult = produceState<Result<Shop>?>(initialValue = null, productId) {
        value = runCatching { subscriptionStore.getDefaultShop(productId) }
    }

    PremierTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 24.dp, end = 20.dp, bottom = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(gpm.tnt_premier.uikit.R.string.payment_chooser_title),
                textAlign = TextAlign.Start,
                style = PremierTheme.typography.heading3,
            )
            Spacer(modifier = Modifier.height(12.dp))
            val result = shopResult.value
            val shop = result?.getOrNull()
            if (result == null) {
                DotsProgressIndicator()
            } else if (shop != null) {
                NewCardMolecule(
                    showNewCard = false,
                    onClick = { onPaymentClick(shop, null, null, null) },
                )
                Spacer(modifier = Modifier.height(12.dp))
                AlternativePaymentMolecule(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    image = painterResource(R.drawable.ic_sbp_black),
                    onClick = { onSbpClick(shop) },
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = stringResource(R.string.alternative_billing_text),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .clickable(onClick = onAlternativePaymentClick),
            )
        }
    }
}
