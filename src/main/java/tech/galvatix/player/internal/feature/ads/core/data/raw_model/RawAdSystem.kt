package tech.galvatix.player.internal.feature.ads.core.data.raw_model

/**
 * Класс для получения контента тега AdSystem, включая его атрибуты
 */

internal class RawAdSystem(
    val version: String?,
    val content: String?,
) {
    /**
     * Only the version attribute is named here; the element's text goes into content.
     */
    companion object {
        const val VERSION_ATTR = "version"
    }
}
