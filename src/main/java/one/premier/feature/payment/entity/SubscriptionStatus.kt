/*
 * Holds a subscription's billing expiry date, product code and title, next payment amount and
 * recurring-payment flag.
 */
package one.premier.feature.payment.entity

import one.premier.base.date.PremierDate

data class SubscriptionStatus(
    val billingPeriodExpired: PremierDate,
    val productCode: String,
    val productTitle: String,
    val nextPaymentValue: Float,
    val enabledRecurringPayment: Boolean
)
