/*
 * Holds a VAST Pricing element. model and currency map to the attribute names below, while data
 * has no attribute constant.
 */
package tech.galvatix.player.internal.feature.ads.core.data.raw_model

/**
 * Encapsulates Pricing
 */
internal class RawPricing(
    val model: String?,
    val currency: String?,
    val data: String?
) {

    companion object {
        const val PRICING_TAG = "Pricing"

        const val MODEL_ATTR = "model"
        const val CURRENCY_ATTR = "currency"
    }
}
