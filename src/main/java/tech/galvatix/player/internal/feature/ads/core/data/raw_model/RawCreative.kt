/*
 * Holds one Creative element: the id, ad id and API framework attributes as strings, the sequence
 * as Int, and any parsed Linear, CompanionAds and NonLinearAds children, each nullable.
 */
package tech.galvatix.player.internal.feature.ads.core.data.raw_model

/**
 * Представляет собой распаршеный тег Creatives#Creative
 */
internal class RawCreative(
    val id: String?,
    val sequence: Int?,
    val adID: String?,
    val apiFramework: String?,
    val creativeExtensions: List<String>?,
    val linear: RawLinear?,
    val companionAds: RawCompanionAds?,
    val nonLinearAds: RawNonLinearAds?
) {
    companion object {
        const val CREATIVE_TAG = "Creative"
        const val ID_ATTR = "id"
        const val SEQUENCE_ATTR = "sequence"
        const val AD_ID_ATTR = "adID"
        const val API_FRAMEWORK_ATTR = "apiFramework"
        /**
         * The plural tag is the wrapper and the singular tag is its repeated child;
         * creativeExtensions holds one String per entry.
         */
        const val CREATIVE_EXTENSIONS_TAG = "CreativeExtensions"
        const val CREATIVE_EXTENSION_TAG = "CreativeExtension"
    }
}
