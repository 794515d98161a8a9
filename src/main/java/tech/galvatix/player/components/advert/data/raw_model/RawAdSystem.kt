/*
 * Holds an ad system's text content and version attribute, both nullable.
 */
package tech.galvatix.player.components.advert.data.raw_model

internal class RawAdSystem(
    val version: String?,
    val content: String?
) {

    companion object {
        const val VERSION_ATTR = "version"
    }
}
