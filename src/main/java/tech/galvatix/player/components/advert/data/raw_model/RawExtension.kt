package tech.galvatix.player.components.advert.data.raw_model

/**
 * Raw extension.
 *
 * @property type extension type
 * @property data extension data
 */
data class RawExtension(
    val type: String?,
    val data: String?
) {
    companion object {
        /**
         * Tag and attribute names are matched against the XML exactly, so case matters.
         */
        internal const val EXTENSION_TAG = "Extension"
        internal const val EXTENSION_TYPE_ATTR = "type"
    }
}
