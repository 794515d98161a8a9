/*
 * Nullable pricing model, currency and data, plus constants naming the Pricing element and its
 * attributes.
 */
package tech.galvatix.player.components.advert.data.raw_model

internal class RawPricing(
  val model: String?,
  val currency: String?,
  val data: String?,
) {
  companion object {
    const val PRICING_TAG = "Pricing"
    const val MODEL_ATTR = "model"
    const val CURRENCY_ATTR = "currency"
  }
}
