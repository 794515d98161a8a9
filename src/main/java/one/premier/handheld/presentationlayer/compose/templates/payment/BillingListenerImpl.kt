/*
 * Connects the payment dialog's BillingListener callbacks to the PaymentChooserController, the
 * navigation context and the back-press dispatcher. Most callbacks pass straight to the
 * controller. Closing the dialog is turned into a system back press. The agreement link opens in a
 * custom tab, using the URL from the controller's current state.
 */
package one.premier.handheld.presentationlayer.compose.templates.payment

import androidx.activity.OnBackPressedDispatcherOwner
import androidx.navigation.NavController

import one.premier.base.composekit.presentationlayer.ICustomTabsRouter
import one.premier.base.injector.Injector
import one.premier.features.billing.businesslayer.models.PaymentMethod
import one.premier.features.billing.presentationlayer.flux.PaymentChooserController
import one.premier.features.billing.presentationlayer.models.PaymentTypeUi
import one.premier.handheld.presentationlayer.compose.organisms.payment.BillingListener

internal class BillingListenerImpl(
    private val controller: PaymentChooserController,
    private val navController: NavController,
    private val onBackPressedDispatcherOwner: OnBackPressedDispatcherOwner?
) : BillingListener {
    /**
     * The router is injected lazily, on the first onNavigate call, so building this listener needs
     * no injection.
     */
    private val customTabsRouter: ICustomTabsRouter by lazy {
        Injector.inject(null, ICustomTabsRouter::class.java)
    }

    override fun dialogClosed() {
        // When no dispatcher owner was supplied, closing the dialog does nothing.
        onBackPressedDispatcherOwner?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun onNavigate() {
        // The URL is read from the controller at tap time, so it reflects the latest state.
        customTabsRouter.openCustomTab(
            navController.context,
            controller.getCurrentValue().agreementUrl
        )
    }

    override fun onPaymentMethodClicked(paymentMethod: PaymentMethod) {
        controller.onPaymentMethodClicked(paymentMethod)
    }

    override fun onPaymentMethodsRetry() {
        // A retry asks the controller to load the payment methods again.
        controller.getPaymentMethods()
    }

    override fun onSbpPaymentMethodClicked() {
        controller.onSbpPaymentMethodClicked()
    }

    override fun onPaymentMethodClicked(paymentTypeUi: PaymentTypeUi) {
        controller.onPaymentMethodClicked(paymentTypeUi)
    }

}
