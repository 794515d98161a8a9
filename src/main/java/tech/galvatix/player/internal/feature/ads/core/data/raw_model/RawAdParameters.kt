package tech.galvatix.player.internal.feature.ads.core.data.raw_model

/**
 * Представляет собой распаршеный тег AdParameters для элемента Creatives#Linear или Creatives#CompanionAds#Companion
 */
internal class RawAdParameters (
    val xmlEncoded: Boolean?,
    val data: String?
) {
    /**
     * Because xmlEncoded is nullable, a missing attribute stays distinct from an explicit false.
     */
    companion object {
        const val AD_PARAMETERS_TAG = "AdParameters"
        const val XML_ENCODED_ATTR = "xmlEncoded"
    }
}
