/*
 * One click entry with a nullable id and URL, plus the id attribute name.
 */
package tech.galvatix.player.components.advert.data.raw_model

internal class RawVideoClickItem(
  val id: String?,
  val url: String?,
) {
  companion object {
    const val ID_ATTR = "id"
  }
}
