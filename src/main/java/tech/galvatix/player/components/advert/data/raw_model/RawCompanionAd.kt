/*
 * Raw model of a VAST Companion element with every field nullable, so an absent part stays null
 * and is not defaulted. The companion object names the element, attribute and child-tag strings
 * matching these fields.
 */
package tech.galvatix.player.components.advert.data.raw_model

/**
 * Raw model of a VAST companion ad element.
 */
internal class RawCompanionAd(
    val id: String?,
    val width: Int?,
    val height: Int?,
    val assetWidth: Int?,
    val assetHeight: Int?,
    val expandedWidth: Int?,
    val expandedHeight: Int?,
    val apiFramework: String?,
    val adSlotID: String?,
    val staticResource: RawStaticResource?,
    val iFrameResource: String?,
    val htmlResource: String?,
    val adParameters: RawAdParameters?,
    val altText: String?,
    val companionClickThrough: String?,
    val companionClickTracking: String?,
    val trackingEvents: List<RawTracking>?
) {

    companion object {
        const val COMPANION_TAG = "Companion"

        /**
         * The attribute names map one-to-one onto the fields from id through adSlotID. The size
         * attributes are stored as Int.
         */
        const val ID_ATTR = "id"
        const val WIDTH_ATTR = "width"
        const val HEIGHT_ATTR = "height"
        const val ASSET_WIDTH_ATTR = "assetWidth"
        const val ASSET_HEIGHT_ATTR = "assetHeight"
        const val EXPANDED_WIDTH_ATTR = "expandedWidth"
        const val EXPANDED_HEIGHT_ATTR = "expandedHeight"
        const val API_FRAMEWORK_ATTR = "apiFramework"
        const val AD_SLOT_ID_ATTR = "adSlotID"

        /**
         * Three resource kinds. The static one is parsed into RawStaticResource, while the iframe
         * and HTML ones are kept as plain strings.
         */
        const val STATIC_RESOURCE_TAG = "StaticResource"
        const val I_FRAME_RESOURCE_TAG = "IFrameResource"
        const val HTML_RESOURCE_TAG = "HTMLResource"

        /**
         * It has the same value as RawAdParameters.AD_PARAMETERS_TAG.
         */
        const val AD_PARAMETERS_TAG = "AdParameters"

        const val ALT_TEXT_TAG = "AltText"

        /**
         * Click-through and click-tracking are each held as a single nullable string.
         */
        const val COMPANION_CLICK_THROUGH_TAG = "CompanionClickThrough"
        const val COMPANION_CLICK_TRACKING_TAG = "CompanionClickTracking"
    }
}
