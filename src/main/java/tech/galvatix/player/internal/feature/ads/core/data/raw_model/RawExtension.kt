package tech.galvatix.player.internal.feature.ads.core.data.raw_model

/**
 * Класс для получения данных тега Extension, включая его атрибуты
 *
 * @property type значение атрибута type
 * @property data содержимое тега Extension представленное в виде строки
 */
internal data class RawExtension(
    val type: String?,
    val data: String?,
) {
    companion object {
        /**
         * This is the attribute name "type" and not an extension type value itself.
         */
        const val EXTENSION_TAG = "Extension"
        const val EXTENSION_TYPE_ATTR = "type"
    }
}
