/*
 * Nullable version, error strings and ads, with constants naming the VAST root, Error element and
 * version attribute.
 */
package tech.galvatix.player.components.advert.data.raw_model

internal class RawVast(
  val version: String?,
  val errors: List<String>?,
  val ads: List<RawAd>?,
) {
  companion object {
    const val VAST_TAG = "VAST"
    const val ERROR_TAG = "Error"
    const val VERSION_ATTR = "version"
  }
}
