/*
 * Callbacks a payment UI fires for closing the dialog, navigating, choosing a payment method by
 * either model, choosing SBP and retrying method loading.
 */
package one.premier.handheld.presentationlayer.compose.organisms.payment

import one.premier.features.billing.businesslayer.models.PaymentMethod
import one.premier.features.billing.presentationlayer.models.PaymentTypeUi

interface BillingListener {

	fun dialogClosed()

	fun onNavigate()

	fun onPaymentMethodClicked(paymentMethod: PaymentMethod)

	fun onPaymentMethodClicked(paymentTypeUi: PaymentTypeUi)

	fun onPaymentMethodsRetry()

	fun onSbpPaymentMethodClicked()
}
