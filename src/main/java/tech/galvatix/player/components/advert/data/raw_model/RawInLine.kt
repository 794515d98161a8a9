/*
 * Gathers one inline ad's fields as nullable values, nesting raw objects for ad system, pricing,
 * creatives and extensions.
 */
package tech.galvatix.player.components.advert.data.raw_model

internal class RawInLine(
    val adSystem: RawAdSystem?,
    val adTitle: String?,
    val description: String?,
    val advertiser: String?,
    val pricing: RawPricing?,
    val survey: String?,
    val errors: List<String>?,
    val impression: List<String>?,
    val creatives: List<RawCreative>?,
    val extensions: List<RawExtension>?
) {
    companion object {
        internal const val INLINE_TAG = "InLine"
        internal const val AD_SYSTEM_TAG = "AdSystem"
        internal const val AD_TITLE_TAG = "AdTitle"
        internal const val DESCRIPTION_TAG = "Description"
        internal const val ADVERTISER_TAG = "Advertiser"
        internal const val PRICING_TAG = "Pricing"
        internal const val SURVEY_TAG = "Survey"
        /**
         * The name is singular while errors is a list, so several values can be kept; a null list
         * and an empty list are distinct states that users of this class must both handle.
         */
        internal const val ERROR_TAG = "Error"
        internal const val IMPRESSION_TAG = "Impression"
        internal const val CREATIVES_TAG = "Creatives"
        internal const val EXTENSIONS_TAG = "Extensions"
    }
}
