/*
 * Base exposing the view model targeted by listener default methods.
 */
package one.premier.feature.payment.impl.presentation

internal interface BasePaymentUIEventsListener {
    val paymentViewModel: PaymentViewModel
}
