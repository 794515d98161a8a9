/*
 * Raw model of a VAST Creative element: nullable attributes plus linear, companion and non-linear
 * children, with constants naming their XML strings.
 */
package tech.galvatix.player.components.advert.data.raw_model

internal class RawCreative(
    val id: String?,
    val sequence: Int?,
    val adID: String?,
    val apiFramework: String?,
    val creativeExtensions: List<String>?,
    val linear: RawLinear?,
    val companionAds: RawCompanionAds?,
    val nonLinearAds: RawNonLinearAds?
) {

    companion object {
        const val CREATIVE_TAG = "Creative"

        const val ID_ATTR = "id"
        const val SEQUENCE_ATTR = "sequence"
        const val AD_ID_ATTR = "adID"
        const val API_FRAMEWORK_ATTR = "apiFramework"

        /**
         * The plural tag names the container and the singular tag names each entry, matching the
         * creativeExtensions string list.
         */
        const val CREATIVE_EXTENSIONS_TAG = "CreativeExtensions"
        const val CREATIVE_EXTENSION_TAG = "CreativeExtension"
    }
}
