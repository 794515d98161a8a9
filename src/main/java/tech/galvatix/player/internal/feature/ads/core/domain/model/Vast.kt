/*
 * Holds a parsed VAST document with its version, error URLs and ads, and builds a flattened copy
 * of the ad list from each ad's expansion.
 */
package tech.galvatix.player.internal.feature.ads.core.domain.model

internal class Vast(
    val version: String,
    val errors: List<String>?,
    val ads: List<Ad>
) {

    val firstAd: Ad?
        get() = ads.firstOrNull()

    val inlineAds: List<Ad>
        get() = ads.mapNotNull { it.firstInlineAd }

    fun jointVast(): Vast {
        // Each ad's expanded list is concatenated in the original ad order; version and errors
        // carry over unchanged into the new Vast.
        val expandedWrappers = ads.flatMap { it.deepExpand() }
        return Vast(version, errors, expandedWrappers)
    }

    companion object {

        private val supportedVersions = arrayOf("2.0", "3.0")

        /**
         * Exact string match, so null, "3.0.1" or "4.0" all return false.
         */
        fun isSupportedVersion(version: String?): Boolean {
            return supportedVersions.contains(version)
        }
    }
}
