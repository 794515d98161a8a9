package tech.galvatix.player.internal.feature.ads.core.data.raw_model

/**
 * Encapsulates [RawVideoClick] ClickThrough, [RawVideoClick] ClickTracking and [RawVideoClick] CustomClick
 */
internal class RawVideoClickItem(
    val id: String?,
    val url: String?
) {

    companion object {
        /**
         * Only id is an attribute; url has no name constant.
         */
        const val ID_ATTR = "id"
    }
}
