/*
 * Groups the NonLinear entries and tracking events of one VAST NonLinearAds element; either list
 * may be null.
 */
package tech.galvatix.player.internal.feature.ads.core.data.raw_model

/**
 * Encapsulates NonLinearAds
 */
internal class RawNonLinearAds(
    val nonLinears: List<RawNonLinear>?,
    val trackingEvents: List<RawTracking>?
) {

    companion object {
        const val NON_LINEAR_ADS_TAG = "NonLinearAds"
    }
}
