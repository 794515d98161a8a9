/*
 * Decoded subscription record; the billing expiry goes through a custom serializer into
 * PremierDate.
 */
package one.premier.feature.payment.data.network.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import one.premier.base.date.PremierDate
import one.premier.feature.payment.data.network.serializer.PremierDateExpireSerializer

/**
 * No field has a default, so every key must appear; JSON key productTitle fills productTittle.
 */
@Serializable
data class SubscriptionDto(
  @Serializable(with = PremierDateExpireSerializer::class) val billingPeriodExpired: PremierDate,
  val productCode: String,
  @SerialName("productTitle") val productTittle: String,
  val nextPaymentValue: Float,
  val enabledRecurringPayment: Boolean,
)
