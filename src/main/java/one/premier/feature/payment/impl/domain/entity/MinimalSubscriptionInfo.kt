/*
 * Immutable shortened subscription description; the trial-return text, agreements and
 * descriptionPay are nullable.
 */
package one.premier.feature.payment.impl.domain.entity

import one.premier.feature.payment.entity.subscription.PaymentAgreement

data class MinimalSubscriptionInfo(
    val title: String,
    val description: String,
    val returnTrialPaymentText: String?,
    val price: String,
    val icon: String,
    val agreements: List<PaymentAgreement>?,
    val descriptionPay: String? = null,
)
