/*
 * Pairs a payment method id with its payment id.
 */
package gpm.tnt_premier.objects.subscriptions.yoocassa

data class PaymentMethodInfo(val paymentMethodId: String, val paymentId: String)
