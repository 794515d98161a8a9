/*
 * Groups nullable lists of non-linear ads and tracking events under one element name.
 */
package tech.galvatix.player.components.advert.data.raw_model

internal class RawNonLinearAds(
    val nonLinears: List<RawNonLinear>?,
    val trackingEvents: List<RawTracking>?
) {
    companion object {
        internal const val NON_LINEAR_ADS_TAG = "NonLinearAds"
    }
}
