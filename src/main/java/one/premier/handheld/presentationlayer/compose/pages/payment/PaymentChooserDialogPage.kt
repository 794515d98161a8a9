/*
 * Hosts the payment method chooser as a dialog page. On first composition it asks the chooser
 * store to load methods for the given product and tariff. It then reacts to the store's one-time
 * events: a chosen method leads to toPaymentScreen, and an SBP choice leads to
 * toBankChooserScreen. The template draws the dialog from the same store.
 */
package one.premier.handheld.presentationlayer.compose.pages.payment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController

import gpm.tnt_premier.objects.account.subscriptions.products.Shop

import one.premier.base.flux.android.SingleEventEffect
import one.premier.features.billing.businesslayer.models.SbpPaymentData
import one.premier.features.billing.presentationlayer.flux.ChoosePaymentStore.PaymentsEvents
import one.premier.features.billing.presentationlayer.models.PaymentChooserViewModel
import one.premier.features.billing.presentationlayer.models.SavedCardUi
import one.premier.handheld.presentationlayer.compose.pages.AbstractDialogPage
import one.premier.handheld.presentationlayer.compose.templates.payment.PaymentChooserDialogTemplate
import one.premier.ui.core.localcomposition.DeviceScreenConfiguration

class PaymentChooserDialogPage : AbstractDialogPage {
  private val productId: String?

  private val tariffId: String?

  private val toPaymentScreen: (Shop, String, String, SbpPaymentData?, SavedCardUi) -> Unit

  private val toBankChooserScreen: (Shop) -> Unit

  private val showDialogHandle: Boolean

  public constructor(
    navController: NavController,
    productId: String?,
    tariffId: String?,
    toPaymentScreen: (Shop, String, String, SbpPaymentData?, SavedCardUi) -> Unit,
    toBankChooserScreen: (Shop) -> Unit,
    isShowDialogHandle: Boolean = true,
  ) : super(navController) {
    this.productId = productId
    this.tariffId = tariffId
    this.toPaymentScreen = toPaymentScreen
    this.toBankChooserScreen = toBankChooserScreen
    this.showDialogHandle = isShowDialogHandle
  }

  @Composable
  override fun Content(configuration: DeviceScreenConfiguration) {
    // viewModel() returns the instance kept by the current ViewModelStoreOwner, so the store
    // outlives recompositions.
    val viewModel: PaymentChooserViewModel = viewModel()
    val store = viewModel.controller
    // Keyed on Unit, so load runs once each time this content enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
      store.load(productId, tariffId)
    }
    store.event().SingleEventEffect {
      if (it is PaymentsEvents.PaymentChosen) {
        // On this path the SBP payment data argument is always null.
        toPaymentScreen(
          it.paymentMethod.shop,
          it.paymentMethodId,
          it.paymentId,
          null,
          it.savedCard,
        )
      } else if (it is PaymentsEvents.SbpPaymentChosen) {
        // Any other event type is ignored here.
        toBankChooserScreen(it.shop)
      }
    }

    PaymentChooserDialogTemplate(store, navController, configuration.isTablet, showDialogHandle).invoke()
  }
}
