/*
 * Root of a parsed VAST document: the version attribute, top-level Error entries and the ads, each
 * nullable.
 */
package tech.galvatix.player.internal.feature.ads.core.data.raw_model

/**
 * Encapsulates Vast
 */
internal class RawVast(
    val version: String?,
    val errors: List<String>?,
    val ads: List<RawAd>?
) {
    companion object {
        const val VAST_TAG = "VAST"

        const val VERSION_ATTR = "version"

        const val ERROR_TAG = "Error"
    }
}
