/*
 * Holds a VAST StaticResource: creativeType comes from its attribute, and url gives the resource
 * location; both are nullable.
 */
package tech.galvatix.player.internal.feature.ads.core.data.raw_model

/**
 * Encapsulates StaticResource
 */
internal class RawStaticResource(
    val creativeType: String?,
    val url: String?
) {

    companion object {
        const val STATIC_RESOURCE_TAG = "StaticResource"

        const val CREATIVE_TYPE_ATTR = "creativeType"
    }
}
