/*
 * Holds an InLine ad element. Ad system, title, description, advertiser, pricing and survey are
 * single values, while error links, impression links, creatives and extensions are lists. Every
 * field is nullable, so code that reads it must allow for absent parts.
 */
package tech.galvatix.player.internal.feature.ads.core.data.raw_model

/**
 * Представляет собой распаршеный тег InLine
 */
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
        const val INLINE_TAG = "InLine"
        const val AD_SYSTEM_TAG = "AdSystem"
        const val AD_TITLE_TAG = "AdTitle"
        const val DESCRIPTION_TAG = "Description"
        const val ADVERTISER_TAG = "Advertiser"
        const val PRICING_TAG = "Pricing"
        const val SURVEY_TAG = "Survey"
        /**
         * Error and Impression name repeated child tags and match the list-typed errors and
         * impression fields.
         */
        const val ERROR_TAG = "Error"
        const val IMPRESSION_TAG = "Impression"
        const val CREATIVES_TAG = "Creatives"
        const val EXTENSIONS_TAG = "Extensions"
    }
}
