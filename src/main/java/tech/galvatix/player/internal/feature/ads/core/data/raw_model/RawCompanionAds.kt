/*
 * Holds one CompanionAds element: its required attribute as raw text and its list of parsed
 * Companion entries, both nullable.
 */
package tech.galvatix.player.internal.feature.ads.core.data.raw_model

/**
 * Представляет собой распаршеный тег Creatives#CompanionAds
 */
internal class RawCompanionAds(
    val required: String?,
    val companions: List<RawCompanionAd>?
) {
    companion object {
        const val COMPANION_ADS_TAG = "CompanionAds"
        const val REQUIRED_ATTR = "required"
    }
}
