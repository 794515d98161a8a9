package one.premier.feature.payment.data.network.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import one.premier.base.date.PremierDate

/**
 * Wire key stays productTitle, so renaming productTittle never changes the JSON field.
 */
@Serializable
data class SubscriptionDto(
  val billingPeriodExpired: PremierDate,
  val productCode: String,
  @SerialName("productTitle") val productTittle: String,
  val nextPaymentValue: Float,
  val enabledRecurringPayment: Boolean,
)
