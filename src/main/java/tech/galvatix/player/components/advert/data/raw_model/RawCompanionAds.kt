/*
 * Wraps a CompanionAds element: its required attribute as a raw string and its list of companions.
 */
package tech.galvatix.player.components.advert.data.raw_model

internal class RawCompanionAds(
    val required: String?,
    val companions: List<RawCompanionAd>?
) {

    companion object {
        const val COMPANION_ADS_TAG = "CompanionAds"

        const val REQUIRED_ATTR = "required"
    }
}
