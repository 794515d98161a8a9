/*
 * Holds an AdParameters element's text and its optional xmlEncoded flag, both nullable.
 */
package tech.galvatix.player.components.advert.data.raw_model

internal class RawAdParameters(
    val xmlEncoded: Boolean?,
    val data: String?
) {

    companion object {
        const val AD_PARAMETERS_TAG = "AdParameters"
        const val XML_ENCODED_ATTR = "xmlEncoded"
    }
}
