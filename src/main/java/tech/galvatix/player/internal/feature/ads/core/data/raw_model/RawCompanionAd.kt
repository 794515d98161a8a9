/*
 * Holds the values of one Companion element of a companion ad group: its attributes (id, display
 * and asset sizes, expanded sizes, API framework, slot id) and its child content (resources, ad
 * parameters, alt text, click links and tracking events). Size attributes are typed as Int, while
 * everything else stays as raw strings or nested raw objects. Every field is nullable, so any part
 * that was not present can stay null.
 */
package tech.galvatix.player.internal.feature.ads.core.data.raw_model

/**
 * Представляет собой распаршеный тег Creatives#CompanionAds#Companion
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
    val trackingEvents: List<RawTracking>?,
) {
    companion object {
        const val COMPANION_TAG = "Companion"
        const val ID_ATTR = "id"
        const val WIDTH_ATTR = "width"
        const val HEIGHT_ATTR = "height"
        const val ASSET_WIDTH_ATTR = "assetWidth"
        const val ASSET_HEIGHT_ATTR = "assetHeight"
        const val EXPANDED_WIDTH_ATTR = "expandedWidth"
        const val EXPANDED_HEIGHT_ATTR= "expandedHeight"
        const val API_FRAMEWORK_ATTR = "apiFramework"
        const val AD_SLOT_ID_ATTR = "adSlotID"

        /**
         * Child tag names start here. A static, an iframe and an HTML resource sit side by side as
         * separate fields. AD_PARAMETERS_TAG has the same value as
         * RawAdParameters.AD_PARAMETERS_TAG.
         */
        const val STATIC_RESOURCE_TAG = "StaticResource"
        const val I_FRAME_RESOURCE_TAG = "IFrameResource"
        const val HTML_RESOURCE_TAG = "HTMLResource"
        const val AD_PARAMETERS_TAG = "AdParameters"
        const val ALT_TEXT_TAG = "AltText"
        const val COMPANION_CLICK_THROUGH_TAG = "CompanionClickThrough"
        const val COMPANION_CLICK_TRACKING_TAG = "CompanionClickTracking"
    }
}
