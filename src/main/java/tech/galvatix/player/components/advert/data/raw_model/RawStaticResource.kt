/*
 * Nullable creative type and URL of a static resource, with its element and attribute names.
 */
package tech.galvatix.player.components.advert.data.raw_model

internal class RawStaticResource(
  val creativeType: String?,
  val url: String?,
) {
  companion object {
    const val STATIC_RESOURCE_TAG = "StaticResource"
    const val CREATIVE_TYPE_ATTR = "creativeType"
  }
}
