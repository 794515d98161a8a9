/*
 * Renders the payment method chooser dialog from the ChoosePaymentStore state. Content takes the
 * saved payment method states and the available methods from the state and passes them, with the
 * layout flags, to PaymentChooserDialogOrganism. User actions come back through a
 * BillingListenerImpl, which routes them to the controller, navigation and back-press handling.
 */
package one.premier.handheld.presentationlayer.compose.templates.payment

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController

import one.premier.base.flux.android.IComposableComponent
import one.premier.features.billing.presentationlayer.flux.ChoosePaymentStore
import one.premier.features.billing.presentationlayer.flux.PaymentChooserController
import one.premier.handheld.presentationlayer.compose.organisms.payment.PaymentChooserDialogOrganism
import one.premier.ui.core.localcomposition.DeviceScreenConfiguration

class PaymentChooserDialogTemplate(
    override val controller: PaymentChooserController,
    private val navController: NavController,
    private val isTablet: Boolean,
    private val isShowDialogHandle: Boolean = true
) : IComposableComponent<ChoosePaymentStore.State, PaymentChooserController> {
    override var currentState: ChoosePaymentStore.State? = null

    @ExperimentalMaterialApi
    @Composable
    override fun Content(state: ChoosePaymentStore.State, configuration: DeviceScreenConfiguration) {
        // The back-press owner comes from the composition, so dialogClosed pops whatever back
        // stack hosts this content.
        val owner = LocalOnBackPressedDispatcherOwner.current
        // remember has no keys, so the listener keeps the controller, navController and owner it
        // captured on first composition, across every recomposition.
        val billingListenerImpl = remember {
            BillingListenerImpl(controller, navController, owner)
        }

        // isShowDialogHandle defaults to true.
        PaymentChooserDialogOrganism(
            state.savedPaymentMethodsStates,
            state.paymentMethods,
            billingListenerImpl,
            isTablet,
            isShowDialogHandle
        )
    }
}
