/*
 * Nullable wrapper fields: ad system, VASTAdTagURI string, error and impression strings, creatives
 * and extensions. Constants name the Wrapper element and one child element per field.
 */
package tech.galvatix.player.components.advert.data.raw_model

internal class RawWrapper(
  val adSystem: RawAdSystem?,
  val vastAdTagUri: String?,
  val errors: List<String>?,
  val impression: List<String>?,
  val creatives: List<RawCreative>?,
  val extensions: List<RawExtension>?,
) {
  companion object {
    const val WRAPPER_TAG = "Wrapper"
    const val AD_SYSTEM_TAG = "AdSystem"
    const val VAST_AD_TAG_URI_TAG = "VASTAdTagURI"
    const val ERROR_TAG = "Error"
    const val IMPRESSION_TAG = "Impression"
    const val CREATIVES_TAG = "Creatives"
    const val EXTENSIONS_TAG = "Extensions"
  }
}
